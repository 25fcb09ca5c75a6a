/*
 * Holds the schema descriptor for the GraphQL object PinotEclipseMediumSectionTreatment, built
 * once when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseMediumSectionTreatment {

    companion object {
        /**
         * Same single interface as the other section treatment object types.
         */
        private val eclipseMediumSectionTreatment : ObjectType = ObjectType.Builder("PinotEclipseMediumSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()

        /**
         * Every read returns the same stored instance; no new ObjectType is built per call.
         */
        val type: ObjectType get() {
            return eclipseMediumSectionTreatment
        }
    }
}
