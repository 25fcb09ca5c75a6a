/*
 * Maps the schema enum ArtworkContentBranding to Kotlin constants by raw string, with UNKNOWN__
 * left out of the schema's listed values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class ArtworkContentBranding(
  public val rawValue: String,
) {
  N_GAMES("N_GAMES"),
  NETFLIX_GAMES("NETFLIX_GAMES"),
  /**
   * Constant for unknown values encountered when parsing this enum
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ArtworkContentBranding", listOf("N_GAMES", "NETFLIX_GAMES"))

    /**
     * The lookup is exact and case-sensitive, so "N_GAMES" gives N_GAMES, while "n_games" or any
     * unlisted string gives UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): ArtworkContentBranding = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
