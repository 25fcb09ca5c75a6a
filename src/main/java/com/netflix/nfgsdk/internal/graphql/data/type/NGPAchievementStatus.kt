/*
 * Describes the NGPAchievement_Status union, built from AchievementLockedTypes and
 * NGPAchievement_UnlockedType, and exposes it through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPAchievementStatus {
  companion object {
    private val unionType: UnionType =
        UnionType(
        "NGPAchievement_Status", AchievementLockedTypes.type,
        NGPAchievement_UnlockedType.type)

    val type: UnionType get() = unionType
  }
}
