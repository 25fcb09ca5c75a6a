package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardEducationBillboardType {
    companion object {
        /**
         * Shares three of its five interfaces with ShortSynopsisBoxshotType. The list is evaluated
         * once, when the companion initializes.
         */
        private val standardEducationBillboardType: ObjectType = ObjectType.Builder(
            name = "PinotStandardEducationBillboardEntityTreatment"
            ).interfaces(listOf(
            endSession.set.diff(), 
            reportOnStartSession.putMetric.putMetric(), 
            setEventSender.getMetric.CompositeMetrics(), 
            PushServiceInitialized.getMetric.set(), 
            WebViewPresentation.getMetric.CompositeMetrics()
        )).build()

        fun type(): ObjectType {
            return standardEducationBillboardType
        }
    }
}
