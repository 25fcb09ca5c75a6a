package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The scope of an auto-login token (`createAutoLoginToken(scope:)`). The values are the ones the
 * SDK asks for: the sign-up link sent by SMS or opened in the app, the account-lite session
 * transfer and the mobile-game web view.
 */
enum class TokenScope(
  val rawValue: String,
) {
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK("ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK"),
  WEBVIEW_MOBILE_GAME("WEBVIEW_MOBILE_GAME"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("TokenScope", listOf("ACCOUNT_LITE_SESSION_TRANSFER",
        "ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK", "WEBVIEW_MOBILE_GAME"))

    /**
     * A raw value this client does not know becomes UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TokenScope = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
