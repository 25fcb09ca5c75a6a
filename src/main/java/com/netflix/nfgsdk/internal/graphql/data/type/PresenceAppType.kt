/*
 * Maps the enum NGPPresence_AppType, whose only schema value is GAME, to Kotlin; fromRawValue
 * returns GAME for the exact string "GAME" and UNKNOWN__ for every other input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

@Suppress("LocalVariableName")
enum class PresenceAppType(
  val rawValue: String,
) {
  GAME("GAME"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val typeDefinition: EnumType = EnumType("NGPPresence_AppType",
        listOf("GAME"))

    val type: EnumType get() = typeDefinition

    fun fromRawValue(rawValue: String): PresenceAppType = PresenceAppType.entries.find {
          it.rawValue == rawValue } ?: UNKNOWN__
  }
}
