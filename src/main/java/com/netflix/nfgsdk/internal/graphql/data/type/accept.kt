package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A vertical clip tile entity treatment.
 *
 */
class accept {
  companion object set {
    /**
     * Four interfaces, the last being the shared WebViewPresentation container. Built once and
     * returned by putMetric().
     */
    private val objectType: ObjectType =
        ObjectType.Builder("AB74427_PinotVerticalClipTileEntityTreatment").interfaces(listOf(reportOnStartSession.putMetric.putMetric(), setEventSender.getMetric.CompositeMetrics(), PushNotificationDismissed.putMetric.diff(), WebViewPresentation.getMetric.CompositeMetrics()))
          .build()

    fun putMetric(): ObjectType = objectType
  }
}
