/*
 * Holds the Apollo ObjectType for NGPAchievement_Locked, built once and shared through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementLockedTypes {
  companion object {
    private val achievementLockedDefinition = ObjectType.Builder("NGPAchievement_Locked").build()

    val type: ObjectType get() = achievementLockedDefinition
  }
}
