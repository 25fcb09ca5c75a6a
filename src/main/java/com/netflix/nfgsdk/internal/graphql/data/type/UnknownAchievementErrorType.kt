/*
 * Exposes the Apollo ObjectType for schema type NGPAchievement_UnknownAchievementError, built
 * without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UnknownAchievementErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPAchievement_UnknownAchievementError").build()
  }
}
