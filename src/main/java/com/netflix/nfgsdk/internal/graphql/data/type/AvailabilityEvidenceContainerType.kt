/*
 * Holds one InterfaceType named PinotAvailabilityEvidenceContainer, built in the companion without
 * parent interfaces. Every read of type returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class AvailabilityEvidenceContainerType {
    companion object {
        private val availabilityEvidenceContainerType: InterfaceType = InterfaceType.Builder(
            name = "PinotAvailabilityEvidenceContainer"

        ).build()

        val type: InterfaceType get() {
            return availabilityEvidenceContainerType
        }
    }
}
