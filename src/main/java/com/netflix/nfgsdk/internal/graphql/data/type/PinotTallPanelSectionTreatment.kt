/*
 * Declares the schema object type PinotTallPanelSectionTreatment, whose descriptor is built once,
 * when the companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotTallPanelSectionTreatment {
    public companion object {
        /**
         * Implements only the section treatment interface.
         */
        public val type: ObjectType = ObjectType.Builder("PinotTallPanelSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
    }
}
