package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingHeroSectionTreatment {
    public companion object {
        /**
         * Records that PinotMessagingHeroSectionTreatment implements both listed interfaces, like
         * the footer treatment.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMessagingHeroSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type, PinotMessagingBaseSectionTreatment.type)).build()
    }
}
