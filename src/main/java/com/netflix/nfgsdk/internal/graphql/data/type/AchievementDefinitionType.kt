/*
 * Exposes the Apollo ObjectType for schema type NGPAchievement_Definition, built without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementDefinitionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPAchievement_Definition").build()
  }
}
