/*
 * Maps the server's signup action strings to enum constants, and UNKNOWN__ catches any value not
 * listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Enum type NGPAndroidSignupAction.
 */
public enum class AndroidSignupAction(
  public val rawValue: String
) {
  WEBVIEW("WEBVIEW"),

  COPY("COPY"),

  DISABLED("DISABLED"),
  /**
   * Constant for unknown enum values.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Lists only the three server values; UNKNOWN__ is left out of the schema type.
     */
    public val type: EnumType = EnumType(
      "NGPAndroidSignupAction",
      listOf(
      "WEBVIEW",
      "COPY",
      "DISABLED"
      )
    )

    /**
     * Compares the exact string against each entry, so "webview" gives UNKNOWN__ and does not
     * throw.
     */
    public fun fromRawValue(rawValue: String): AndroidSignupAction = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
