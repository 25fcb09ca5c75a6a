package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SSOTokenRenewed {
    companion object {
        /**
         * Object type SSOTokenRenewed, built with no interfaces list.
         */
        val type: ObjectType = ObjectType.Builder("SSOTokenRenewed").build()
    }
}
