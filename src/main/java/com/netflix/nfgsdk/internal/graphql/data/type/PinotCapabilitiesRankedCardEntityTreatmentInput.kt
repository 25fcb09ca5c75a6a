package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The inner type of capabilitiesByButton is non-nullable, so it can be Absent but never
 * Present(null).
 */
data class PinotCapabilitiesRankedCardEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String =
        "PinotCapabilitiesRankedCardEntityTreatmentInput(base=" + base +
            ", capabilitiesByButton=" + capabilitiesByButton + ")"
}
