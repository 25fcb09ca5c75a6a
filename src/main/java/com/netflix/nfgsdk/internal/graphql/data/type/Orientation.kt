package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class Orientation(private val `value`: String) {
  LANDSCAPE("LANDSCAPE"),
  PORTRAIT("PORTRAIT"),
  /**
   * Client-only fallback, so it is left out of the schema values in type.
   */
  UNKNOWN__("UNKNOWN__");

  fun rawValue(): String = value

  companion object {
    val type: EnumType = EnumType(
      name = "PinotOrientation",
      values = listOf("LANDSCAPE", "PORTRAIT")
    )

    // Falls back to UNKNOWN__ for raw values this client does not know
    fun fromRawValue(`value`: String): Orientation = entries.firstOrNull {
            // The match is exact and case-sensitive, so "landscape" falls back to UNKNOWN__.
            it.rawValue() == value
        } ?: UNKNOWN__
  }
}
