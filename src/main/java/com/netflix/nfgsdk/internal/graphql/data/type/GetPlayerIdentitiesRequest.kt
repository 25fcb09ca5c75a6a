package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesRequest {
  companion object Types {
    /**
     * Describes GraphQL object PinotEntityAddToRemindersAction, which implements three interfaces.
     */
    val type: ObjectType = ObjectType.Builder("PinotEntityAddToRemindersAction").interfaces(listOf(dumpEvent.CompositeMetrics.set(),
        RenderNavigationLevel.getMetric.getMetric(), SelectProfileCommand.diff.putMetric())).build()
  }
}
