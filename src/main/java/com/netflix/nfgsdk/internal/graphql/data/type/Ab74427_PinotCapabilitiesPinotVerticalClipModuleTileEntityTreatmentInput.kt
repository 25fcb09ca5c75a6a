/*
 * Bundles an optional base entity treatment and optional per-button capabilities; both default to
 * Optional.Absent so unset fields are left out, and their nullable types also allow
 * Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput (
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
    override fun toString(): String {
        return "Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput(base=$base, " +
                "capabilitiesByButton=$capabilitiesByButton)"
    }
}
