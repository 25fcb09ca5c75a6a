package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The artworkType of ArtworkParams. The values are those the artwork requests and documents name.
 */
enum class ArtworkType(
  val rawValue: String,
) {
  APP_ICON("APP_ICON"),
  BILLBOARD("BILLBOARD"),
  BOXSHOT("BOXSHOT"),
  BRAND_LOGO_CROPPED("BRAND_LOGO_CROPPED"),
  GAME_ART_HORIZONTAL("GAME_ART_HORIZONTAL"),
  GAME_ART_VERTICAL("GAME_ART_VERTICAL"),
  GAME_BILLBOARD("GAME_BILLBOARD"),
  SDP("SDP"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("ArtworkType", listOf("APP_ICON", "BILLBOARD", "BOXSHOT", "BRAND_LOGO_CROPPED", "GAME_ART_HORIZONTAL", "GAME_ART_VERTICAL", "GAME_BILLBOARD", "SDP"))

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): ArtworkType =
        ArtworkType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
