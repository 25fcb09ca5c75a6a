package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStart {
  companion object {
    /**
     * Implements three interfaces: the one shared with ApiBase, plus the pair ApiError uses.
     */
    private val type: ObjectType = ObjectType.Builder("PinotCreatorHomeEntityTreatment").interfaces(listOf(
        endExclusiveAction.CompositeMetrics.set(),
        reportOnStartSession.putMetric.putMetric(),
        WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun type(): ObjectType = type
  }
}
