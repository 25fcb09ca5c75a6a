/*
 * Holds one optional GraphQL input value, absent by default, and compares and hashes instances by
 * that value alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AppView(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppView) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Hashing only base keeps equal instances on equal hash codes.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput(base=" +
      "$base)"
}
