package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The tone option of ArtworkOptions.
 */
enum class Tone(
  val rawValue: String,
) {
  LIGHT("LIGHT"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("Tone", listOf("LIGHT"))

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): Tone =
        Tone.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
