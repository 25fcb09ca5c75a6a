package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PlayerIdentityResult(
  val rawValue: String,
) {
  ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * Returned for unknown raw values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Only the two schema values are listed. UNKNOWN__ exists only in this enum.
     */
    val type = EnumType(
      "SignupErrorReason",
      listOf(
        "ACCOUNT_ALREADY_EXISTS",
        "UNKNOWN_ERROR"
      )
    )

    /**
     * Unmatched raw values return UNKNOWN__ instead of throwing. "UNKNOWN__" itself also matches.
     */
    fun fromRawValue(rawValue: String): PlayerIdentityResult = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
