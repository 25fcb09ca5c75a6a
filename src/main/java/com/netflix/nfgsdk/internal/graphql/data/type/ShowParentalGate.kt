package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares seven interfaces, the widest list here. The five it shares with SessionCanceled keep
 * the same relative order.
 */
class ShowParentalGate {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotReminderBillboardEntityTreatment")
            .interfaces(
              listOf(
                endSession.set.diff(),
                reportOnStartSession.putMetric.putMetric(),
                setEventSender.getMetric.CompositeMetrics(),
                addPendingContexts.diff.diff(),
                PushNotificationDismissed.putMetric.diff(),
                PushServiceInitialized.getMetric.set(),
                WebViewPresentation.getMetric.CompositeMetrics()
              )
            )
            .build()
    }
}
