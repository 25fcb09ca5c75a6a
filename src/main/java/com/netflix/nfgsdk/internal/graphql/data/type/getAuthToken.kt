package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getAuthToken {
  companion object getMetric {
    /**
     * Declares no interfaces; diff() hands back this single prebuilt instance.
     */
    private val type: ObjectType = ObjectType.Builder("NGPInGameConfig").build()

    fun diff(): ObjectType = type
  }
}
