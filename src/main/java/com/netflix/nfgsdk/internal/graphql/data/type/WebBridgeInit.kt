package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class WebBridgeInit {
  companion object getMetric {
    /**
     * Implements two interfaces, each fetched from its companion when this type is built.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotSingleItemSection").interfaces(listOf(endExclusiveAction.CompositeMetrics.set(), resetState.putMetric.getMetric()))
          .build()

    fun getMetric(): ObjectType = objectType
  }
}
