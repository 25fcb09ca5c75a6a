/*
 * Mirrors the GrowthNodeType GraphQL enum. The schema descriptor lists three values, and UNKNOWN__
 * exists only on the client.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GrowthNodeType(val value: String) {
  GROWTH("GROWTH"),
  MESSAGING("MESSAGING"),
  OTHER("OTHER"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type = EnumType("GrowthNodeType", listOf("GROWTH", "MESSAGING", "OTHER"))

    /**
     * The match is exact and case-sensitive, so "growth" or any unlisted string yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): GrowthNodeType = entries.find { it.value == rawValue } ?:
        UNKNOWN__
  }
}
