/*
 * Turns the server's SSO login failure cause strings into enum constants; UNKNOWN__ takes any
 * value that is not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The cause of an SSO login failure.
 */
public enum class SsoLoginFailureCause(
  public val rawValue: String
) {
  INELIGIBLE("INELIGIBLE"),

  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

  TOKEN_INVALID("TOKEN_INVALID"),
  /**
   * Constant for unknown enum values.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(
      "NGPSSOLoginFailureCause",
      listOf(
      "INELIGIBLE",
      "APP_UPDATE_REQUIRED",
      "TOKEN_INVALID"
      )
    )

    /**
     * Matches rawValue exactly against each entry: for example, "TOKEN_INVALID" gives
     * TOKEN_INVALID, while "token_invalid" gives UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): SsoLoginFailureCause = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
