package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The schema enum ProfileIconSize that the login, guest-account and account queries take as
 * `$profileIconSize: ProfileIconSize!`. Only the size the callers name is listed.
 */
enum class ProfileIconSize(
  val rawValue: String,
) {
  SIZE_320("SIZE_320"),

  /**
   * The size the guest-account, SSO, account-confirm and account-refresh requests name; the
   * operation documents send it as `size: SQUARE_320`.
   */
  SQUARE_320("SQUARE_320"),

  /**
   * Fallback for raw values this build does not know.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ProfileIconSize", listOf("SIZE_320", "SQUARE_320"))

    fun fromRawValue(rawValue: String): ProfileIconSize =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
