package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BridgeMessageSent {
  companion object {
    /**
     * Implements four interfaces, and all four are resolved when this companion first initializes.
     */
    private val type: ObjectType = ObjectType.Builder("PinotSmallBoxshotEntityTreatment")
        .interfaces(listOf(reportOnStartSession.putMetric.putMetric(),
        addPendingContexts.diff.diff(), PushNotificationDismissed.putMetric.diff(),
        WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun type(): ObjectType = type
  }
}
