/*
 * Declares the object type descriptor for the archived-achievement error, built with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ArchivedAchievementErrorType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()
  }
}
