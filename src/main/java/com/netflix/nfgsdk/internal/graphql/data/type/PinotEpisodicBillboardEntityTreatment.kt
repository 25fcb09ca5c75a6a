package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEpisodicBillboardEntityTreatment {
    companion object {
        /**
         * Each listed interface's type is read when this companion initializes, so those
         * companions are initialized first.
         */
        val type: ObjectType = ObjectType.Builder("PinotEpisodicBillboardEntityTreatment").interfaces(
            listOf(PinotBaseBillboardEntityTreatment.type,
                PinotBaseEntityTreatment.type,
                PinotButtonContainer.type,
                PinotContentMetadataContainer.type,
                PinotContextualEvidenceContainer.type,
                PinotUnifiedEntityContainer.type)).build()
    }
}
