/*
 * Provides the descriptor for the GraphQL object PinotMultiColumnWithChevronSectionTreatment; the
 * builder's name string, not the Kotlin class name, is the schema typename it carries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMultiColumnWithChevronSectionTreatment {
    public companion object {
        /**
         * PinotMultiColumnWithChevronSectionTreatment implements only the section treatment
         * interface.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMultiColumnWithChevronSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
    }
}
