package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The schema name differs from the class name, and no interfaces are declared.
 */
class PinotCountdownHawkinsButton {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotCountdownHawkinsButton")
            .build()
    }
}
