package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CloudSaveEventEnd {
    companion object diff {
        /**
         * Reading these interfaces initializes the dumpEvent and RenderNavigationLevel companions
         * before this type is built.
         */
        private val eventEndType = ObjectType.Builder("PinotNavigateToAppStoreSheetAction").interfaces(listOf(
            dumpEvent.CompositeMetrics.set(), RenderNavigationLevel.getMetric.getMetric()
        )).build()

        fun getMetric(): ObjectType {
            return eventEndType
        }
    }
}
