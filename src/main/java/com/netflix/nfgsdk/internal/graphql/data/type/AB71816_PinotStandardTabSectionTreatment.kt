package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816_PinotStandardTabSectionTreatment {

    companion object {
        /**
         * Declares the same single interface as the other section treatment object types.
         */
        private val standardTabSectionTreatment : ObjectType = ObjectType.Builder("AB71816_PinotStandardTabSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

        val type: ObjectType get() {
            return standardTabSectionTreatment
        }
    }
}
