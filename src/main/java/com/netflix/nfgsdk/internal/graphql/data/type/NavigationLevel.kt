package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class NavigationLevel {
  companion object {
    /**
     * Lists the nine interfaces this object type implements, so fragments written on any of those
     * interfaces can match it.
     */
    private val type: ObjectType = ObjectType.Builder("PinotStandardBillboardEntityTreatment").interfaces(listOf<InterfaceType>(getSession.putMetric.putMetric(), endSession.set.diff(), reportOnStartSession.putMetric.putMetric(), setEventSender.getMetric.CompositeMetrics(), getExclusiveSession.CompositeMetrics.diff(), addPendingContexts.diff.diff(), PushNotificationDismissed.putMetric.diff(), PushServiceInitialized.getMetric.set(), WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun type(): ObjectType = type
  }
}
