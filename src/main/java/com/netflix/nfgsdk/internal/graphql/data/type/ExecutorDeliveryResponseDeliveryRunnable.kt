package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The matchStrategy of an artwork dimension.
 */
enum class ExecutorDeliveryResponseDeliveryRunnable(
  val rawValue: String,
) {
  CLOSEST("CLOSEST"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("ExecutorDeliveryResponseDeliveryRunnable", listOf("CLOSEST"))

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): ExecutorDeliveryResponseDeliveryRunnable =
        ExecutorDeliveryResponseDeliveryRunnable.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
