package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CloudSaveRequestType {
    companion object putMetric {
        /**
         * An object type with no interfaces, built once and shared by every CompositeMetrics()
         * call.
         */
        private val pushDeviceInfoType = ObjectType.Builder("PushDeviceInfoOutput").build()

        fun CompositeMetrics(): ObjectType {
            return pushDeviceInfoType
        }
    }
}
