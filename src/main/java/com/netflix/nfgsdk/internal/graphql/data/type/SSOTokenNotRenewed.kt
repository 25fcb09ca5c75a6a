/*
 * Holds one shared schema object type for SSOTokenNotRenewed. It is built once when the companion
 * loads, and the type getter returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SSOTokenNotRenewed {

    companion object {

        /**
         * Schema object SSOTokenNotRenewed with no declared interfaces.
         */
        private val ssoTokenNotRenewedType = ObjectType.Builder(name = "SSOTokenNotRenewed").build()

        val type: ObjectType
            get() = ssoTokenNotRenewedType
    }
}
