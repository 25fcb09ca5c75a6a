/*
 * Maps the raw strings of the GraphQL enum PinotActionKind to Kotlin constants whose names equal
 * their strings, with UNKNOWN__ as the parsing fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The actions a Pinot button can hand on (canHandleActions).
 */
public enum class NavigationAction(
  public val rawValue: String,
) {
  START_GAME("START_GAME"),
  RESUME_GAME("RESUME_GAME"),
  NAVIGATE_TO_ACHIEVEMENTS("NAVIGATE_TO_ACHIEVEMENTS"),
  NAVIGATE_TO_APP_STORE("NAVIGATE_TO_APP_STORE"),
  NAVIGATE_TO_NETFLIX_APP("NAVIGATE_TO_NETFLIX_APP"),
  NAVIGATE_TO_DISPLAY_PAGE("NAVIGATE_TO_DISPLAY_PAGE"),
  NAVIGATE_TO_FRIENDS("NAVIGATE_TO_FRIENDS"),
  /**
   * Constant for unknown values encountered when parsing this enum
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * This descriptor reports the schema name PinotActionKind, so a new constant also needs its
     * string added to this list.
     */
    public val type: EnumType = EnumType("PinotActionKind", listOf("START_GAME", "RESUME_GAME", "NAVIGATE_TO_ACHIEVEMENTS", "NAVIGATE_TO_APP_STORE", "NAVIGATE_TO_NETFLIX_APP", "NAVIGATE_TO_DISPLAY_PAGE", "NAVIGATE_TO_FRIENDS"))

    /**
     * Exact, case-sensitive scan: "RESUME_GAME" gives RESUME_GAME and "resume_game" gives
     * UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): NavigationAction = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
