package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEndMobile {
  companion object {
    /**
     * Shares its interface list with ApiError; fragments on either interface match both.
     */
    private val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowEntityTreatment")
        .interfaces(listOf(reportOnStartSession.putMetric.putMetric(),
        WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun type(): ObjectType = type
  }
}
