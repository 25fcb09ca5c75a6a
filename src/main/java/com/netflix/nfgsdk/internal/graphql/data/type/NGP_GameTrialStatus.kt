/*
 * Maps trial status strings to enum constants, and fromRawValue returns UNKNOWN__ for any string
 * that no constant's rawValue matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGP_GameTrialStatus(
  val rawValue: String
) {
  NONE("NONE"),
  ACTIVE("ACTIVE"),
  ENDED("ENDED"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    /**
     * UNKNOWN__ is left out of this list of values and serves only as the fallback in
     * fromRawValue.
     */
    val type: EnumType = EnumType("NGP_GameTrialStatus", listOf("NONE", "ACTIVE", "ENDED"))

    /**
     * Type for all code gen enums
     */

    /**
     * Creation Function
     */
    fun fromRawValue(rawValue: String): NGP_GameTrialStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
