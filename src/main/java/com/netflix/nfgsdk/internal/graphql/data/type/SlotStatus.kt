package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The scaleStrategy of an artwork dimension.
 */
enum class SlotStatus(
  val rawValue: String,
) {
  DEFAULT("DEFAULT"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("SlotStatus", listOf("DEFAULT"))

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): SlotStatus =
        SlotStatus.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
