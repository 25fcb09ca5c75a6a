/*
 * Maps the server's game release status strings to enum entries, and uses UNKNOWN__ for any string
 * that is not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class GameReleaseStatus(public val rawValue: String) {
  PRE_RELEASE("PRE_RELEASE"),
  PRE_RELEASE_TESTING("PRE_RELEASE_TESTING"),
  RELEASED("RELEASED"),
  NEARING_SUNSET("NEARING_SUNSET"),
  SUNSET("SUNSET"),
  UNAVAILABLE("UNAVAILABLE"),
  /**
   * Returned for raw values that match no other entry.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema-side type lists six values and leaves out UNKNOWN__.
     */
    public val type: EnumType = EnumType("NGP_GameReleaseStatus",
        listOf("PRE_RELEASE", "PRE_RELEASE_TESTING", "RELEASED", "NEARING_SUNSET", "SUNSET",
            "UNAVAILABLE"))

    /**
     * Does a case-sensitive linear search over values(). For example, "SUNSET" gives SUNSET, while
     * "sunset" matches nothing and falls back to UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): GameReleaseStatus = GameReleaseStatus.values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
