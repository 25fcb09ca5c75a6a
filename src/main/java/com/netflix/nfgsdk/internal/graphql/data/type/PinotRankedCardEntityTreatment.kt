package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares three interfaces, a subset of the PinotReminderBillboardEntityTreatment list in the same relative order.
 */
class PinotRankedCardEntityTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotRankedCardEntityTreatment")
            .interfaces(
              listOf(
                PinotBaseEntityTreatment.type,
                PinotButtonContainer.type,
                PinotUnifiedEntityContainer.type
              )
            )
            .build()
    }
}
