package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares the same single interface as PinotStandardChannelSectionTreatment; only the schema name differs.
 */
class PinotEpisodicPodcastSectionTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotEpisodicPodcastSectionTreatment")
            .interfaces(listOf(PinotBaseSectionTreatmentType.type))
            .build()
    }
}
