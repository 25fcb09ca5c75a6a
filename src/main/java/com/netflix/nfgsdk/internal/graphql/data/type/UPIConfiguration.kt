package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIConfiguration {

    companion object {
        /**
         * Object type with no interfaces; one shared instance serves all calls.
         */
        private val upiConfiguration : ObjectType = ObjectType.Builder("UPIConfiguration").build()

        val type: ObjectType get() {
            return upiConfiguration
        }
    }
}
