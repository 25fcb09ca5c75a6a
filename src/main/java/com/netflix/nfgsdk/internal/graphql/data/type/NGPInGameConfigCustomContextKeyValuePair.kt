/*
 * Pairs an optional custom-context key with an optional value; both default to Absent, and equals,
 * hashCode and toString all use the two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Optional<String> here cannot hold Present(null), so each field is either left out as Absent or
 * carries a string.
 */
class NGPInGameConfigCustomContextKeyValuePair(
  val key: Optional<String> = Optional.Absent,
  val value: Optional<String> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPInGameConfigCustomContextKeyValuePair) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  /**
   * Equal key and value give equal hashes, as equals requires; hashes 1 and 2 give 31*1+2 = 33.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String = "NGPInGameConfigCustomContextKeyValuePair(key=" +
      "$key, value=$value)"
}
