package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The name string identifies this type, not the class name. The list declares its two interfaces.
 */
class PinotRankedAppIconEntityTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotRankedAppIconEntityTreatment")
            .interfaces(listOf(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type))
            .build()
    }
}
