/*
 * Builds the schema descriptor for PinotEpisodicPodcastEntityTreatment with six interfaces, so a
 * fragment on any of them can match this object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEpisodicPodcastEntityTreatment {
    /**
     * The interface list is read once, when this companion first initializes, and that initializes
     * each listed companion before type is assigned.
     */
    companion object {
        /**
         * Shares PinotContentMetadataContainer, PinotContextualEvidenceContainer and PinotUnifiedEntityContainer with
         * PinotEpisodicBillboardEntityTreatment, but its first three interfaces differ.
         */
        val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastEntityTreatment").interfaces(
            listOf(AvailabilityEvidenceContainerType.type,
                PinotCalloutsContainerType.type,
                PinotCalloutsEntityContainerType.type,
                PinotContentMetadataContainer.type,
                PinotContextualEvidenceContainer.type,
                PinotUnifiedEntityContainer.type)).build()
    }
}
