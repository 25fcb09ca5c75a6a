package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushDeviceInfoOutput {
    companion object {
        /**
         * An object type with no interfaces, built once and shared by every CompositeMetrics()
         * call.
         */
        private val pushDeviceInfoType = ObjectType.Builder("PushDeviceInfoOutput").build()

        val type: ObjectType get() {
            return pushDeviceInfoType
        }
    }
}
