package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816_PinotEntityNavigationSectionTreatment {

    companion object {
        /**
         * Declares one interface, taken from cancelSession. Built once and shared by every caller.
         */
        private val entityNavigationSectionTreatment : ObjectType = ObjectType.Builder("AB71816_PinotEntityNavigationSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

        val type: ObjectType get() {
            return entityNavigationSectionTreatment
        }
    }
}
