package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares seven interfaces, the widest list here. The five it shares with PinotStandardMobileAppIconEntityTreatment keep
 * the same relative order.
 */
class PinotReminderBillboardEntityTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotReminderBillboardEntityTreatment")
            .interfaces(
              listOf(
                PinotBaseBillboardEntityTreatment.type,
                PinotBaseEntityTreatment.type,
                PinotButtonContainer.type,
                PinotCalloutsEntityContainerType.type,
                PinotContentMetadataContainer.type,
                PinotContextualEvidenceContainer.type,
                PinotUnifiedEntityContainer.type
              )
            )
            .build()
    }
}
