package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares the same two interfaces as PinotRankedAppIconEntityTreatment, in the same order.
 */
class PinotTallPanelEntityTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotTallPanelEntityTreatment")
            .interfaces(
              listOf(
                PinotBaseEntityTreatment.type,
                PinotUnifiedEntityContainer.type
              )
            )
            .build()
    }
}
