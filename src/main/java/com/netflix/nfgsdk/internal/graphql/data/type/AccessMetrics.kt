package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * An enum read and written as its raw string by ab67034_PinotArtworkButton. No code or document names
 * its GraphQL type or a value, so only UNKNOWN__ is known here.
 */
enum class AccessMetrics(
  val rawValue: String,
) {
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("AccessMetrics", listOf())

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): AccessMetrics =
        AccessMetrics.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
