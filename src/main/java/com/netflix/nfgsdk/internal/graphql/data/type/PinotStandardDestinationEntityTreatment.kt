package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardDestinationEntityTreatment {
    companion object {
        /**
         * Apart from PinotEpisodicBillboardEntityTreatment, this is the only treatment type here listing
         * setEventSender.
         */
        val type: ObjectType = ObjectType.Builder("PinotStandardDestinationEntityTreatment").interfaces(
            listOf(PinotBaseEntityTreatment.type,
        PinotButtonContainer.type,
        PinotContextualEvidenceContainer.type,
        PinotUnifiedEntityContainer.type)).build()
    }
}
