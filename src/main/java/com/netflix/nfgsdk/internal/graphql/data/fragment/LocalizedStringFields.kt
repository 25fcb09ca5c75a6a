package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Equality and hashing both use __typename and value. A null value hashes as 0, so two instances
 * with the same __typename and null values are equal.
 */
class LocalizedStringFields(
  val __typename: String,
  val value: String?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedStringFields) return false

    if (__typename != other.__typename) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "LocalizedStringFields(__typename=$__typename, value=$value)"
}
