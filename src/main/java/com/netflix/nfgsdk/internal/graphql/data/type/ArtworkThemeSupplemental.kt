package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ArtworkThemeSupplemental(
  val rawValue: String,
) {
  THEMATIC_13("THEMATIC_13"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Matching is exact and case-sensitive. Any unlisted string maps to UNKNOWN__ instead of
     * throwing, so values the schema adds later stay readable.
     */
    fun fromRawValue(rawValue: String): ArtworkThemeSupplemental = entries.firstOrNull { it.rawValue == rawValue }
        ?: ArtworkThemeSupplemental.UNKNOWN__

    /**
     * Schema values list only THEMATIC_13, and UNKNOWN__ is left out of them.
     */
    val type = EnumType("ArtworkThemeSupplemental", listOf("THEMATIC_13"))
  }
}
