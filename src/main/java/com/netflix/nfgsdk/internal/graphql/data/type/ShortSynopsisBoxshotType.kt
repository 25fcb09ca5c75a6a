package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShortSynopsisBoxshotType {
    companion object {
        /**
         * Built once when the companion initializes, so the five interface calls run then. The
         * name must equal the schema type name, prefix included.
         */
        private val shortSynopsisBoxshotType: ObjectType = ObjectType.Builder(
            name = "ab73761_PinotShortSynopsisBoxshotEntityTreatment"
            ).interfaces(listOf(
            reportOnStartSession.putMetric.putMetric(),
            addPendingContexts.diff.diff(), 
            PushNotificationDismissed.putMetric.diff(), 
            PushServiceInitialized.getMetric.set(),
            WebViewPresentation.getMetric.CompositeMetrics()
        )).build()

        fun type(): ObjectType {
            return shortSynopsisBoxshotType
        }
    }
}
