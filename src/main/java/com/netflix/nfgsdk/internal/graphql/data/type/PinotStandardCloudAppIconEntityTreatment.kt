/*
 * Holds one ObjectType descriptor for this treatment, which PinotUIEntity also lists as a union
 * member, and reads the descriptor's interface list from other companions' type properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardCloudAppIconEntityTreatment {
    /**
     * Initializing this companion first initializes each listed interface companion.
     */
    companion object {
        /**
         * Has five interfaces: the four that PinotStandardContinueGameplayEntityTreatment lists, plus PinotContextualEvidenceContainer.
         */
        val type: ObjectType = ObjectType.Builder("PinotStandardCloudAppIconEntityTreatment").interfaces(
            listOf(PinotBaseEntityTreatment.type,
                PinotCalloutsEntityContainerType.type,
                PinotContentMetadataContainer.type,
                PinotContextualEvidenceContainer.type,
                PinotUnifiedEntityContainer.type)).build()
    }
}
