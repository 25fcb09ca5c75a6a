package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Action {
    public companion object {
        /**
         * Implements only the section treatment interface.
         */
        public val type: ObjectType = ObjectType.Builder("PinotTallPanelSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
    }
}
