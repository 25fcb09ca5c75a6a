package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CloudSaveActionType {
    companion object putMetric {
        /**
         * Built once when the companion initializes; set() returns that same instance on every
         * call.
         */
        private val profileType = ObjectType.Builder("Profile").interfaces(listOf(
            endExclusiveAction.CompositeMetrics.set()
        )).build()

        fun set(): ObjectType {
            return profileType
        }
    }
}
