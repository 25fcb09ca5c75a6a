/*
 * Maps the string values of the NGPSocialExperience enum to Kotlin constants, with UNKNOWN__ for
 * unlisted values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class NGPSocialExperience(public val rawValue: String) {
  NONE("NONE"),
  NATIVE("NATIVE"),
  WEBVIEW("WEBVIEW"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("NGPSocialExperience", listOf("NONE", "NATIVE", "WEBVIEW"))

    /**
     * Returns UNKNOWN__ for any string that does not exactly match NONE, NATIVE or WEBVIEW, such
     * as "native".
     */
    public fun fromRawValue(rawValue: String): NGPSocialExperience =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
