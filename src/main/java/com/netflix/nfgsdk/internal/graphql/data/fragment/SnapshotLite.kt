/*
 * Holds a snapshot's id and creation timestamp as fragment data, with value equality, hashing and
 * toString over both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class SnapshotLite(

  val id: String,

  val createTimestamp: Any

) : Fragment.Data {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SnapshotLite) return false
    if (id != other.id) return false
    // createTimestamp is typed Any, so this comparison uses whatever equals its runtime value
    // defines.
    if (createTimestamp != other.createTimestamp) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + createTimestamp.hashCode()
    return result
  }

  override fun toString(): String = "SnapshotLite(id=${id}, createTimestamp=${createTimestamp})"

}
