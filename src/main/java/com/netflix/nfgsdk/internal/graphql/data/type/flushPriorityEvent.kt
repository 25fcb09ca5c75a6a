package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class flushPriorityEvent {
  companion object diff {
    /**
     * Both interfaces here also appear in flush's interface list.
     */
    private val type: ObjectType =
        ObjectType.Builder("PinotBoxShotEntityTreatment").interfaces(listOf(reportOnStartSession.putMetric.putMetric(),
        WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun getMetric(): ObjectType = type
  }
}
