/*
 * Builds a named Apollo ObjectType with no interfaces, created once when this object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object NGPAchievement_UnlockedType {
  private val objectType: ObjectType = ObjectType.Builder("NGPAchievement_Unlocked").build()

  val type: ObjectType get() = objectType

}
