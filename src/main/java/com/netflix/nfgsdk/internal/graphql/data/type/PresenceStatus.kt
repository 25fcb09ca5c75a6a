package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Enum used to represent the presence of a user on Netflix Games
 */
enum class PresenceStatus(val rawValue: String) {
  /**
   * Online status
   */
  ONLINE(rawValue = "ONLINE"),

  /**
   * Offline status
   */
  OFFLINE(rawValue = "OFFLINE"),

  /**
   * INTERNAL - Auto generated constant for unknown enum values
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The schema name NGPPresence_Status differs from the class name, and UNKNOWN__ is excluded.
     */
    val type: EnumType = EnumType("NGPPresence_Status", listOf(
        "ONLINE",
        "OFFLINE"
      )
    )

    /**
     * Any unmatched value becomes UNKNOWN__, so it is treated as neither ONLINE nor OFFLINE.
     */
    fun fromRawValue(rawValue: String) =
      PresenceStatus.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
