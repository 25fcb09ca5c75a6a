/*
 * Maps the NGPPlayerPrivacy_SettingScope enum to Kotlin, with UNKNOWN__ catching unlisted raw
 * values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SettingScope(val value: String) {
  YOU("YOU"),
  FRIENDS("FRIENDS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list holds only YOU and FRIENDS; UNKNOWN__ stays client-side.
     */
    val type = EnumType(name = "NGPPlayerPrivacy_SettingScope", listOf("YOU", "FRIENDS"))

    /**
     * Exact, case-sensitive match on value: "FRIENDS" gives FRIENDS, while "friends" gives
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SettingScope =
               SettingScope.entries.find { it.value == rawValue } ?: UNKNOWN__
  }
}
