/*
 * Maps the raw strings for block status to enum constants, with UNKNOWN__ as the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Status of the block on a player
 */
enum class BlockStatus(
  val rawValue: String,
) {
  NONE("NONE"),
  BLOCKED("BLOCKED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPPlayerPrivacy_BlockStatus", listOf("NONE", "BLOCKED"))


    /**
     * The match is exact and case-sensitive, so "blocked" or any value the server adds later
     * yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): BlockStatus = BlockStatus.entries.firstOrNull { it.rawValue == rawValue}
        ?: UNKNOWN__
  }
}
