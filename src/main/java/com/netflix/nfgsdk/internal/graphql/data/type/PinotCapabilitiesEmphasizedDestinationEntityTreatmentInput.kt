package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * A input type to model "emphasized" destination entity treatment.
 */
data class PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
) {
    /**
     * Uses the schema input name; fields left Absent are omitted from the input rather than sent
     * as null.
     */
    override fun toString(): String =
        "PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
