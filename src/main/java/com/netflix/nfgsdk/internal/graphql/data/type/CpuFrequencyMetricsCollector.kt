package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollector {

    companion object {
        /**
         * Four interfaces. The first and last are the two that the module tile type in
         * CpuFrequencyMetricsCollectorInitializer declares.
         */
        private val verticalClipCardEntityTreatment : ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipCardEntityTreatment").interfaces(listOf(reportOnStartSession.putMetric.putMetric(), setEventSender.getMetric.CompositeMetrics(), PushNotificationDismissed.putMetric.diff(), WebViewPresentation.getMetric.CompositeMetrics())).build()

        fun verticalClipCardEntityTreatmentType() : ObjectType {
            return verticalClipCardEntityTreatment
        }
    }
}
