package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares one interface, the same one that PinotStandardMobileAppIconEntityTreatment and PinotTallPanelEntityTreatment list first.
 */
class PinotSuggestionEntityTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotSuggestionEntityTreatment")
            .interfaces(listOf(PinotBaseEntityTreatment.type))
            .build()
    }
}
