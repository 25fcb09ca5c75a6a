package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class fromLibcore {
  companion object diff {
    /**
     * Holds four of flush's eight interfaces. The name string must match the schema type name
     * exactly, including its prefix.
     */
    private val type: ObjectType =
        ObjectType.Builder("ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment").interfaces(listOf(reportOnStartSession.putMetric.putMetric(),
        setEventSender.getMetric.CompositeMetrics(),
        addPendingContexts.diff.diff(),
        WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun CompositeMetrics(): ObjectType = type
  }
}
