package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class VolleyLog {
  companion object putMetric {
    /**
     * A single cached instance without interfaces, returned by CompositeMetrics().
     */
    private val objectType: ObjectType =
        ObjectType.Builder("NGPFriendship_InvitedPlayerNotFoundError").build()

    fun CompositeMetrics(): ObjectType = objectType
  }
}
