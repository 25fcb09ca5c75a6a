/*
 * Holds the ObjectType for ab73761_PinotShortSynopsisBoxshotEntityTreatment, which declares five
 * interfaces whose type values are read when the companion initializes. The result is stored in a
 * private field, so every read of type returns that same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShortSynopsisBoxshotType {
    companion object {
        private val shortSynopsisBoxshotType: ObjectType = ObjectType.Builder(
            name = "ab73761_PinotShortSynopsisBoxshotEntityTreatment"
            ).interfaces(listOf(
            PinotBaseEntityTreatment.type,
            PinotCalloutsEntityContainerType.type, 
            PinotContentMetadataContainer.type, 
            PinotContextualEvidenceContainer.type,
            PinotUnifiedEntityContainer.type
        )).build()

        val type: ObjectType get() {
            return shortSynopsisBoxshotType
        }
    }
}
