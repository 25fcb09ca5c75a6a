/*
 * Exposes the NGPAchievement GraphQL object type descriptor as a shared companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementType {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement").build()
  }
}
