package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The artwork variant set through ArtworkOptions (its fallbackStrategy slot).
 */
enum class ArtworkVariant(
  val rawValue: String,
) {
  STILL("STILL"),
  STORY_ART("STORY_ART"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("ArtworkVariant", listOf("STILL", "STORY_ART"))

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): ArtworkVariant =
        ArtworkVariant.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
