/*
 * Lists the login failure causes, each paired with its raw string, and maps a raw string back to
 * its constant, falling back to UNKNOWN__ when nothing matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class LoginFailureCause(
  @get:JvmName("putMetric")
  val rawValue: String
) {
  INCORRECT_USER_LOGIN_ID(
    rawValue = "INCORRECT_USER_LOGIN_ID"
  ),
  INCORRECT_PHONE_NUMBER(
    rawValue = "INCORRECT_PHONE_NUMBER"
  ),
  INCORRECT_PASSWORD(
    rawValue = "INCORRECT_PASSWORD"
  ),
  INACTIVE_SUBSCRIPTION(
    rawValue = "INACTIVE_SUBSCRIPTION"
  ),
  THROTTLING(
    rawValue = "THROTTLING"
  ),
  INELIGIBLE(
    rawValue = "INELIGIBLE"
  ),
  APP_UPDATE_REQUIRED(
    rawValue = "APP_UPDATE_REQUIRED"
  ),
  UNKNOWN_ERROR(
    rawValue = "UNKNOWN_ERROR"
  ),
  ACCOUNT_PASSWORD_NOT_SET(
    rawValue = "ACCOUNT_PASSWORD_NOT_SET"
  ),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__"
  )
  ;

  companion object CompositeMetrics {
    /**
     * The schema enum lists every raw value except UNKNOWN__, the fallback constant.
     */
    private val typeValue: EnumType =
        EnumType(
    name = "LoginFailureCause",
  values = listOf(
    "INCORRECT_USER_LOGIN_ID",
    "INCORRECT_PHONE_NUMBER",
    "INCORRECT_PASSWORD",
    "INACTIVE_SUBSCRIPTION",
    "THROTTLING",
    "INELIGIBLE",
    "APP_UPDATE_REQUIRED",
    "UNKNOWN_ERROR",
    "ACCOUNT_PASSWORD_NOT_SET"
    )
  )

    val type: EnumType get() =
        typeValue

    /**
     * Does a linear, case-sensitive search over entries, so "THROTTLING" returns THROTTLING while
     * "throttling" returns UNKNOWN__.
     */
    fun fromRawValue(p0: String): LoginFailureCause = entries.find { it.rawValue == p0 } ?:
        UNKNOWN__
  }
}
