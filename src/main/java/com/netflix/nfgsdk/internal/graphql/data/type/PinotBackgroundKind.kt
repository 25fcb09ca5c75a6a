/*
 * Maps the schema enum PinotBackgroundKind, which lists only STANDARD_RADIAL_GRADIENT, to Kotlin
 * constants by raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class PinotBackgroundKind(
  public val rawValue: String,
) {
  STANDARD_RADIAL_GRADIENT("STANDARD_RADIAL_GRADIENT"),
  /**
   * Constant for unknown values encountered when parsing this enum
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("PinotBackgroundKind", listOf("STANDARD_RADIAL_GRADIENT"))

    /**
     * Only "STANDARD_RADIAL_GRADIENT" maps to its own constant, and every other string falls back
     * to UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): PinotBackgroundKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
