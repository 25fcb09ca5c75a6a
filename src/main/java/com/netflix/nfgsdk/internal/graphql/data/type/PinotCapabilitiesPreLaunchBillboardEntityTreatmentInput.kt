package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * A input type to model PinotPreLaunchBillboardEntityTreatment properties.
 */
data class PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
    val canHandleClientSideTransitionsForLiveEvents: Optional<Boolean> = Optional.Absent,
) {
    /**
     * The string is split only for line length; it prints as one line with the schema input name
     * and all three fields.
     */
    override fun toString(): String =
        "PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=" +
            "$capabilitiesByButton, canHandleClientSideTransitionsForLiveEvents=$canHandleClientSideTransitionsForLiveEvents)"
}
