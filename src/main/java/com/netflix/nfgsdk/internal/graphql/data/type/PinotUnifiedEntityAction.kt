package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * This is an interface type rather than an object type, and it declares no parent interfaces.
 */
class PinotUnifiedEntityAction {
    companion object {
        /**
         * Interface type identification meta information
         */
        val type: InterfaceType = InterfaceType.Builder(name = "PinotUnifiedEntityAction")
            .build()
    }
}
