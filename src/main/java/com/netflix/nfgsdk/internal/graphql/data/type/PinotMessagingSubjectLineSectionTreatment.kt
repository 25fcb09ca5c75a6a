package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingSubjectLineSectionTreatment {
    public companion object {
        /**
         * Records that PinotMessagingSubjectLineSectionTreatment implements both listed
         * interfaces, like the footer treatment.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMessagingSubjectLineSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type, PinotMessagingBaseSectionTreatment.type)).build()
    }
}
