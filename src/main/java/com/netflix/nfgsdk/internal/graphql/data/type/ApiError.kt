package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiError {
  companion object {
    /**
     * Same two interfaces as ApiEndMobile; only the schema type name differs.
     */
    private val type: ObjectType = ObjectType.Builder("PinotDoubleWideBoxshotEntityTreatment")
        .interfaces(listOf(reportOnStartSession.putMetric.putMetric(),
        WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun type(): ObjectType = type
  }
}
