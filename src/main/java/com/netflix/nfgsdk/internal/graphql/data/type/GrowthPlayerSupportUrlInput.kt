package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent and Present(null) are distinct Optional values, so two instances differing only in that
 * are not equal.
 */
data class GrowthPlayerSupportUrlInput(
  /**
   * Unique identifier for the game
   */
  val gameId: Int,
  /**
   * Version of game app
   */
  val appVersion: Optional<String?>,
  /**
   * Version of the NFG SDK
   */
  val sdkVersion: Optional<String?>,
  val metadata: Optional<List<GrowthPlayerSupportUrlMetadata>?>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GrowthPlayerSupportUrlInput) return false
    if (this.gameId != other.gameId) return false
    if (this.appVersion != other.appVersion) return false
    if (this.sdkVersion != other.sdkVersion) return false
    if (this.metadata != other.metadata) return false
    return true
  }

  override fun hashCode(): Int {
    var result = gameId.hashCode()
    // Combines fields in declaration order with multiplier 31. For gameId 7, the first step gives
    // 217 + appVersion.hashCode().
    result = 31 * result + appVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    result = 31 * result + metadata.hashCode()
    return result
  }

  override fun toString(): String =
      "GrowthPlayerSupportUrlInput(" +
          "gameId=$gameId, " +
          "appVersion=$appVersion, " +
          "sdkVersion=$sdkVersion, " +
          "metadata=$metadata)"
}
