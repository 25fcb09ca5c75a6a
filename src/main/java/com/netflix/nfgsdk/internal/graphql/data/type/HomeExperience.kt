/*
 * Maps the schema enum NGPHomeExperience, whose name differs from the Kotlin class name, to
 * constants by raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class HomeExperience(
  public val rawValue: String,
) {
  OFFLINE_MENU("OFFLINE_MENU"),
  DISCOVERY_HOME("DISCOVERY_HOME"),
  /**
   * Constant for unknown values encountered when parsing this enum
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("NGPHomeExperience", listOf("OFFLINE_MENU", "DISCOVERY_HOME"))

    /**
     * Any string other than the two listed raw values yields UNKNOWN__ rather than an exception,
     * so parsing never fails here.
     */
    public fun fromRawValue(rawValue: String): HomeExperience = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
