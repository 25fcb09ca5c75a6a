package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * An enum read and written as its raw string by Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput. No code or document names
 * its GraphQL type or a value, so only UNKNOWN__ is known here.
 */
enum class MetricsRemoval(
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
    val type: EnumType = EnumType("MetricsRemoval", listOf())

    /**
     * Any raw value not listed falls back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): MetricsRemoval =
        MetricsRemoval.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
