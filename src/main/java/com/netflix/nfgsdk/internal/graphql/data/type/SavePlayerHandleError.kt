/*
 * Exposes Apollo ObjectType metadata through the companion's type field, which is built once with
 * the name passed to the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SavePlayerHandleError {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotPrePostPlayExitPlayerAction")
            .build()
    }
}
