package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The growthAction of a GrowthContextInput. No code or document names a value, so only UNKNOWN__ is
 * known here.
 */
enum class GrowthAction(
  val rawValue: String,
) {
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("GrowthAction", listOf())

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): GrowthAction =
        GrowthAction.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
