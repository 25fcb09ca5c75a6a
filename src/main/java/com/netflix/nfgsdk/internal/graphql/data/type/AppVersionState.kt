/*
 * Maps raw GraphQL enum strings to AppVersionState values, falling back to UNKNOWN__ for any
 * string the client does not recognise.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Types of app version transitions.
 */
enum class AppVersionState(
  val rawValue: String) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this list because it is a client-side fallback.
     */
    val type: EnumType = EnumType("AppVersionState", listOf("APP_UPDATED", "NEW_INSTALL",
        "NORMAL"))

    /**
     * Linear search over entries; for example "BETA" matches nothing and yields UNKNOWN__.
     */
    fun fromRawValue(`value`: String): AppVersionState = entries.find {
      it.rawValue == value
    } ?: UNKNOWN__
  }
}
