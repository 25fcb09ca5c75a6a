package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares the same five interfaces, in the same order, as PinotRankedBoxshotEntityTreatment. The type is built
 * once, on first companion access.
 */
class PinotStandardMobileAppIconEntityTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotStandardMobileAppIconEntityTreatment")
            .interfaces(
              listOf(
                PinotBaseEntityTreatment.type,
                PinotCalloutsEntityContainerType.type,
                PinotContentMetadataContainer.type,
                PinotContextualEvidenceContainer.type,
                PinotUnifiedEntityContainer.type
              )
            )
            .build()
    }
}
