package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthCheckSucceeded {
  companion object {
    /**
     * Declares two interfaces, both resolved once when this companion first initializes.
     */
    private val type: ObjectType = ObjectType.Builder("PinotNavigateToAchievementsAction")
        .interfaces(listOf(dumpEvent.CompositeMetrics.set(), RenderNavigationLevel.getMetric.getMetric())).build()

    fun type(): ObjectType = type
  }
}
