package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiErrorMobile {
  companion object {
    /**
     * Implements seven interfaces; a fragment on any one of them matches this type, so removing
     * one changes which fragments apply.
     */
    private val type: ObjectType = ObjectType.Builder("PinotMobileAppIconBillboardEntityTreatment")
        .interfaces(listOf(endSession.set.diff(), reportOnStartSession.putMetric.putMetric(),
        setEventSender.getMetric.CompositeMetrics(),
        addPendingContexts.diff.diff(),
        PushNotificationDismissed.putMetric.diff(),
        PushServiceInitialized.getMetric.set(),
        WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun type(): ObjectType = type
  }
}
