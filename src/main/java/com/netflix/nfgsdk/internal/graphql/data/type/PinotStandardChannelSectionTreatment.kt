package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares a single interface, and the name string, not the class, identifies the type.
 */
class PinotStandardChannelSectionTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotStandardChannelSectionTreatment")
            .interfaces(listOf(PinotBaseSectionTreatmentType.type))
            .build()
    }
}
