package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The gradient option of ArtworkOptions. No code or document names a value.
 */
enum class Gradient(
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
    val type: EnumType = EnumType("Gradient", listOf())

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): Gradient =
        Gradient.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
