package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Identified only by the schema name string, with no interfaces declared.
 */
class PinotPrePostPlayDefaultButton {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotPrePostPlayDefaultButton")
            .build()
    }
}
