/*
 * Holds the schema descriptor for this object type in its companion. PinotUIEntity lists that
 * descriptor among its union members, so building the union initializes this companion too.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardContinueGameplayEntityTreatment {
    /**
     * The descriptor is read once at initialization, and each later read returns the same
     * ObjectType.
     */
    companion object {
        /**
         * Has four interfaces and shares PinotBaseEntityTreatment and PinotUnifiedEntityContainer with
         * PinotCharacterAppIconWithTrailerEntityTreatment, PinotStandardCloudAppIconEntityTreatment and PinotStandardDestinationEntityTreatment.
         */
        val type: ObjectType = ObjectType.Builder("PinotStandardContinueGameplayEntityTreatment").interfaces(
            listOf(PinotBaseEntityTreatment.type,
                PinotCalloutsEntityContainerType.type,
                PinotContentMetadataContainer.type,
                PinotUnifiedEntityContainer.type)).build()
    }
}
