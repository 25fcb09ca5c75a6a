/*
 * Maps the GraphQL enum NGPAccessDeniedErrorAction to Kotlin constants, each holding the exact
 * server string as rawValue. fromRawValue turns a response string into a constant, and type
 * exposes the Apollo EnumType for schema-aware code.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Constants representing the access denied error action.
 */
@Suppress("LocalVariableName")
enum class AccessDeniedErrorAction(
  val rawValue: String,
) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  GAME_SUNSET("GAME_SUNSET"),
  PROFILE_BANNED("PROFILE_BANNED"),
  PROFILE_SUSPENDED("PROFILE_SUSPENDED"),
  PROFILE_WARNED("PROFILE_WARNED"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema value list holds only the nine real values; UNKNOWN__ is a client-side fallback
     * and is not part of it.
     */
    private val typeDefinition: EnumType = EnumType("NGPAccessDeniedErrorAction",
        listOf("FORCE_LOGOUT", "LOGOUT_SUGGESTED", "APP_UPDATE_REQUIRED", "NEEDS_SIGNUP",
            "PROFILE_RESELECTION_REQUIRED", "GAME_SUNSET", "PROFILE_BANNED", "PROFILE_SUSPENDED",
            "PROFILE_WARNED"))

    val type: EnumType get() = typeDefinition

    /**
     * Linear scan of entries with an exact, case-sensitive match: "PROFILE_BANNED" yields
     * PROFILE_BANNED, while "profile_banned" or a value the client does not know yields UNKNOWN__
     * rather than throwing.
     */
    fun fromRawValue(rawValue: String): AccessDeniedErrorAction =
        AccessDeniedErrorAction.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
