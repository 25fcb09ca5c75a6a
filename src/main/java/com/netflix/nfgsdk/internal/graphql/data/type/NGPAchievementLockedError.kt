/*
 * Describes schema object NGPAchievement_AchievementLockedError, which declares no interfaces;
 * type returns the one instance built when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAchievementLockedError {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPAchievement_AchievementLockedError").build()

    val type: ObjectType get() = typeValue
  }
}
