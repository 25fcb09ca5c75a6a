package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Its interface list matches PinotStandardMobileAppIconEntityTreatment entry for entry, so only the schema name tells the
 * two apart.
 */
class PinotRankedBoxshotEntityTreatment {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotRankedBoxshotEntityTreatment")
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
