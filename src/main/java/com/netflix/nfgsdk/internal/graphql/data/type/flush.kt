package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class flush {
  companion object diff {
    /**
     * The interface list is fixed at class load. Each entry is read from another type's companion
     * accessor, so those classes initialize first.
     */
    private val type: ObjectType = ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment").interfaces(listOf(getSession.putMetric.putMetric(),
        reportOnStartSession.putMetric.putMetric(), setEventSender.getMetric.CompositeMetrics(),
        getExclusiveSession.CompositeMetrics.diff(),
        addPendingContexts.diff.diff(),
        PushNotificationDismissed.putMetric.diff(), PushServiceInitialized.getMetric.set(),
        WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun set(): ObjectType = type
  }
}
