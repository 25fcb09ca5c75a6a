package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Contextual reason to show on a recommended friend
 */
enum class RecommendationReason(
  val rawValue: String,
) {
  /**
   * You and (user) play on the same account
   */
  SAME_ACCOUNT("SAME_ACCOUNT"),
  /**
   * You and (user) played (game) together
   */
  GAME_INTERACTION("GAME_INTERACTION"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list holds only the two real reasons; UNKNOWN__ stays client-only.
     */
    val type: EnumType = EnumType("NGPFriendship_RecommendationReason", listOf("SAME_ACCOUNT", "GAME_INTERACTION"))


    /**
     * Values the server adds later decode to UNKNOWN__, so old clients keep working.
     */
    fun fromRawValue(rawValue: String): RecommendationReason = RecommendationReason.entries.firstOrNull {
        it.rawValue == rawValue} ?: UNKNOWN__
  }
}
