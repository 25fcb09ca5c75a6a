/*
 * GraphQL union for the result of an achievement unlock: either the success member or one of two
 * error members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPAchievement_UnlockOutcome {
  companion object {
    val type: UnionType = UnionType(
      name = "NGPAchievement_UnlockOutcome",
      AchievementUnlockSuccess.type, UnknownAchievementErrorType.type,
        ArchivedAchievementErrorType.type)
  }
}
