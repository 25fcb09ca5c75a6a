package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Action {
    public companion object Accessors {
        /**
         * Implements only the section treatment interface.
         */
        public val tallPanelSectionTreatmentType: ObjectType = ObjectType.Builder("PinotTallPanelSectionTreatment").interfaces(listOf(SectionTreatmentInterfaceType.Accessors.type)).build()
    }
}
