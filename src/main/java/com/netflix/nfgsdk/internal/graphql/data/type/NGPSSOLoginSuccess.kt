package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSSOLoginSuccess {
    companion object {
        /**
         * Built with no interfaces, like PresenceStatus's SSOTokenRenewed.
         */
        val type: ObjectType = ObjectType.Builder("NGPSSOLoginSuccess").build()
    }
}
