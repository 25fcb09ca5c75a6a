/*
 * Describes schema object NGPAchievement_MarkAsReadSuccess with no interfaces; every read of type
 * yields the same ObjectType instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAchievementMarkAsReadSuccess {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build()

    val type: ObjectType get() = typeValue
  }
}
