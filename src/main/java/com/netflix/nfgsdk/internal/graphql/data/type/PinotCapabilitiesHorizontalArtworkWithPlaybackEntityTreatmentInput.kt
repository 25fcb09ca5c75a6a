package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Has the same base type as Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput, but no capabilitiesByButton.
 */
data class PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput (
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
    override fun toString(): String {
        return "PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(base=$base)"
    }
}
