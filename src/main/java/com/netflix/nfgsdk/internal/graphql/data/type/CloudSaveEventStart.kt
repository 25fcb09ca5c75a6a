package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CloudSaveEventStart {
    companion object diff {
        /**
         * Lists the same two interfaces as CloudSaveEventEnd and differs only in the type name.
         */
        private val eventStartType = ObjectType.Builder("PinotNavigateToAppStoreAction").interfaces(listOf(
            dumpEvent.CompositeMetrics.set(), RenderNavigationLevel.getMetric.getMetric()
        )).build()

        fun diff(): ObjectType {
            return eventStartType
        }
    }
}
