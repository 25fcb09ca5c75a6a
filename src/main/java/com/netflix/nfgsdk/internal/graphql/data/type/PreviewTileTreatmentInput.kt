/*
 * Input holder with two optional fields, base and capabilitiesByButton. Each defaults to Absent,
 * so it is omitted unless set, while Present(null) sends an explicit null. toString lists both
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PreviewTileTreatmentInput(
        val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
        val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
    ) {
        override fun toString() =
            "Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput(" +
            "base=$base, " +
            "capabilitiesByButton=$capabilitiesByButton" +
            ")"
    }
