/*
 * Holds the Apollo ObjectType for the schema type named NGPAchievement_UnlockSuccess, built with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementUnlockSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_UnlockSuccess").build()
    }
}
