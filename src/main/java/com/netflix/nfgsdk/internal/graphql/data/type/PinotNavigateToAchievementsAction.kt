package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAchievementsAction {
  companion object {
    /**
     * Declares two interfaces, both resolved once when this companion first initializes.
     */
    val type: ObjectType = ObjectType.Builder("PinotNavigateToAchievementsAction")
        .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type)).build()

  }
}
