package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Defines the type of navigation direction  to the different UI Components
 */
enum class PostLoginNavigation(val rawValue: String) {
  /**
   * No navigation is required for this user.
   */
  NONE(rawValue = "NONE"),

  /**
   * Navigate to Profile Gate.
   */
  PROFILE_GATE(rawValue = "PROFILE_GATE"),

  /**
   * Navigate to the player's discovery home.
   */
  DISCOVERY_HOME(rawValue = "DISCOVERY_HOME"),

  /**
   * INTERNAL - Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The schema name is NGPPostLoginNavigation, not the Kotlin class name. UNKNOWN__ stays out of
     * this list.
     */
    val type: EnumType = EnumType("NGPPostLoginNavigation", listOf(
        "NONE",
        "PROFILE_GATE",
        "DISCOVERY_HOME"
      )
    )

    /**
     * An unmatched raw value maps to UNKNOWN__, never to NONE.
     */
    fun fromRawValue(rawValue: String) =
      PostLoginNavigation.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
