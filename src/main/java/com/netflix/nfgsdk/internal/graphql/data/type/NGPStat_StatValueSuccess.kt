package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPStat_StatValueSuccess {
    companion object {
        /**
         * Built once when the companion loads; every call returns this same instance.
         */
        private val statValueSuccess : ObjectType = ObjectType.Builder("NGPStat_StatValueSuccess").build()

        val type: ObjectType get() {
            return statValueSuccess
        }
    }
}
