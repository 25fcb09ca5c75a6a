/*
 * Maps the string values of the GameDetailsPageType enum to Kotlin constants by raw value.
 * UNKNOWN__ absorbs any string this enum does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class GameDetailsPageType(public val rawValue: String) {
  GameDetailsPage("GameDetailsPage"),
  ShowDetailsPage("ShowDetailsPage"),
  MovieDetailsPage("MovieDetailsPage"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Only the three real values are listed here; UNKNOWN__ is not part of this schema value list.
     */
    public val type: EnumType = EnumType("GameDetailsPageType", listOf("GameDetailsPage", "ShowDetailsPage",
        "MovieDetailsPage"))

    /**
     * Scans the entries in order for an exact, case-sensitive match; for example "gamedetailspage"
     * or any unlisted value yields UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): GameDetailsPageType =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
