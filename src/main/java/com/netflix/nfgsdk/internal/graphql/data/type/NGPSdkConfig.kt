package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSdkConfig {
    companion object {
        /**
         * Built with no interfaces list, so it implements no GraphQL interface.
         */
        val type: ObjectType = ObjectType.Builder("NGPSdkConfig").build()
    }
}
