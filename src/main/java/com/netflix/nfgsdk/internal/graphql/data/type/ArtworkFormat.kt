package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The image format of ArtworkParams (format and formats).
 */
enum class ArtworkFormat(
  val rawValue: String,
) {
  WEBP("WEBP"),
  JPG("JPG"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("ArtworkFormat", listOf("WEBP", "JPG"))

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): ArtworkFormat =
        ArtworkFormat.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
