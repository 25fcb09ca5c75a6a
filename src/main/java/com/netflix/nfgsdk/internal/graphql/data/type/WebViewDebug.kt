package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Standard boxshot entity treatment.
 *
 */
class WebViewDebug {
  companion object set {
    /**
     * Lists seven interfaces in the order passed. Each companion initializes on its first access
     * here.
     */
    private val objectType: ObjectType =
        ObjectType.Builder("PinotStandardBoxshotEntityTreatment").interfaces(listOf(getSession.putMetric.putMetric(), reportOnStartSession.putMetric.putMetric(), getExclusiveSession.CompositeMetrics.diff(), addPendingContexts.diff.diff(), PushNotificationDismissed.putMetric.diff(), PushServiceInitialized.getMetric.set(), WebViewPresentation.getMetric.CompositeMetrics()))
          .build()

    fun CompositeMetrics(): ObjectType = objectType
  }
}
