package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The kinds of unified entity a Pinot entity treatment can show (canHandleEntityKinds).
 */
public enum class PinotEntityKind(
  public val rawValue: String,
) {
  GAME("GAME"),
  VIDEO("VIDEO"),
  /**
   * Constant for unknown values encountered when parsing this enum
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("PinotEntityKind", listOf("GAME", "VIDEO"))

    public fun fromRawValue(rawValue: String): PinotEntityKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
