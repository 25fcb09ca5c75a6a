/*
 * Maps raw GraphQL enum strings to Kotlin constants, with UNKNOWN__ taking any value the client
 * does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPGuestTransferExperience(
  val rawValue: String
) {
  MERGEABLE("MERGEABLE"),
  UNMERGEABLE("UNMERGEABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is left out of the schema descriptor.
     */
    val type: EnumType = EnumType("NGPGuestTransferExperience", listOf(
        "MERGEABLE","UNMERGEABLE"))


    /**
     * Matches rawValue exactly against each entry, so an unlisted string yields UNKNOWN__ instead
     * of throwing.
     */
    fun fromRawValue(rawValue: String): NGPGuestTransferExperience =
        entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
