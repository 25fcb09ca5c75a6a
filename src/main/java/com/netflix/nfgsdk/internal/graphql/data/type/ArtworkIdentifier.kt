package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Enum identifying the type of Artwork to be retrieved, or surface it's being used in
 */
enum class ArtworkIdentifier(val rawValue: String) {
  /**
   * The background image for the play steering config screen
   */
  STEERING_LOADING_BACKGROUND(rawValue = "STEERING_LOADING_BACKGROUND"),

  /**
   * The image for the perks
   */
  PERKS(rawValue = "PERKS"),

  /**
   * The image for the special billboard header component to speedy intro
   */
  SPECIAL_BILLBOARD_SPEEDY_INTRO(rawValue =
      "SPECIAL_BILLBOARD_SPEEDY_INTRO"),

  /**
   * The image for a special kind of content
   */
  SPECIAL_BILLBOARD_EXTRA_SPECIAL(rawValue =
      "SPECIAL_BILLBOARD_EXTRA_SPECIAL"),

  /**
   * The image for the special billboard header component for content without an intro
   */
  SPECIAL_BILLBOARD_NO_INTRO(rawValue = "SPECIAL_BILLBOARD_NO_INTRO"),

  /**
   * INTERNAL - Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Lists only the schema's values. UNKNOWN__ is left out because it exists only on the client
     * as a fallback.
     */
    val type: EnumType = EnumType("ArtworkIdentifier", listOf(
        "STEERING_LOADING_BACKGROUND",
        "PERKS",
        "SPECIAL_BILLBOARD_SPEEDY_INTRO",
        "SPECIAL_BILLBOARD_EXTRA_SPECIAL",
        "SPECIAL_BILLBOARD_NO_INTRO"
      )
    )

    /**
     * Matching is exact and case-sensitive. Any string not among the entries maps to UNKNOWN__
     * instead of throwing, so a value added to the schema later still parses.
     */
    fun fromRawValue(rawValue: String) =
      ArtworkIdentifier.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
