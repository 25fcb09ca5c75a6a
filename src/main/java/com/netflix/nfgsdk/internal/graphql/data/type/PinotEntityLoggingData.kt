/*
 * Exposes the interface-free descriptor for PinotEntityLoggingData through a getter that returns
 * one private instance, created when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityLoggingData {

    companion object {

        /**
         * Schema object PinotEntityLoggingData with no declared interfaces.
         */
        private val entityLoggingDataType = ObjectType.Builder(name = "PinotEntityLoggingData").build()

        val type: ObjectType
            get() = entityLoggingDataType
    }
}
