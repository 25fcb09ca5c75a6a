/*
 * Mirrors the GrowthSupportMetadataKey GraphQL enum. The schema descriptor names three keys, and
 * UNKNOWN__ exists only on the client side.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GrowthSupportMetadataKey(val value: String) {
  NETWORK_TYPE("NETWORK_TYPE"),
  FREE_SPACE("FREE_SPACE"),
  TOTAL_SPACE("TOTAL_SPACE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type =
        EnumType("GrowthSupportMetadataKey", listOf("NETWORK_TYPE", "FREE_SPACE", "TOTAL_SPACE"))

    /**
     * Matches value exactly and case-sensitively, so "free_space" finds nothing and becomes
     * UNKNOWN__; no raw string throws.
     */
    fun fromRawValue(rawValue: String): GrowthSupportMetadataKey = entries.find { it.value == rawValue } ?:
        UNKNOWN__
  }
}
