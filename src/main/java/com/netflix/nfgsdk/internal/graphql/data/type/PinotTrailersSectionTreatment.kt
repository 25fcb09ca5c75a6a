/*
 * Declares the PinotTrailersSectionTreatment object type, keeping the built descriptor in a
 * private field and handing it out through a getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTrailersSectionTreatment {

    companion object {

        /**
         * Listing cancelSession.type records that this object implements that single interface.
         */
        private val trailersSectionTreatmentType = ObjectType.Builder(name = "PinotTrailersSectionTreatment")
            .interfaces(listOf(PinotBaseSectionTreatmentType.type))
            .build()

        /**
         * The getter returns the stored descriptor, so nothing is rebuilt per read.
         */
        val type: ObjectType
            get() = trailersSectionTreatmentType
    }
}
