/*
 * An immutable GraphQL fragment value identified only by its id, which is the single property that
 * equals, hashCode and toString use.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotStandardSectionTreatment(
  val id: String
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotStandardSectionTreatment) return false
    if (this.id != other.id) return false
    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "PinotStandardSectionTreatment(id=$id)"
}
