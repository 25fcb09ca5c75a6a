package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipSingleModuleSectionTreatment {

    companion object {
        /**
         * Section treatment that declares the single interface shared with the other section
         * treatment types.
         */
        private val verticalClipSingleModuleSectionTreatment : ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

        val type: ObjectType get() {
            return verticalClipSingleModuleSectionTreatment
        }
    }
}
