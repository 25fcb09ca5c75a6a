/*
 * Provides the GraphQL object descriptor for PinotMessagingFooterSectionTreatment; because both
 * interfaces are listed, fragments on PinotBaseSectionTreatmentType or on
 * PinotMessagingBaseSectionTreatment can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingFooterSectionTreatment {
    public companion object {
        /**
         * Records that PinotMessagingFooterSectionTreatment implements both listed interfaces.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMessagingFooterSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type, PinotMessagingBaseSectionTreatment.type)).build()
    }
}
