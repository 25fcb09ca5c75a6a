package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Why renewSSOToken answered SSOTokenNotRenewed (NgpRenewSSOToken's `reason`). The two values are
 * the ones SignupStatusMapper.renewStatus maps to their own status codes.
 */
enum class SSOTokenNotRenewedReason(
  val rawValue: String,
) {
  TOKEN_INVALID("TOKEN_INVALID"),
  TOKEN_ACTIVE("TOKEN_ACTIVE"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SSOTokenNotRenewedReason", listOf("TOKEN_INVALID", "TOKEN_ACTIVE"))

    fun fromRawValue(rawValue: String): SSOTokenNotRenewedReason =
        SSOTokenNotRenewedReason.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
