package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * An Absent base is omitted from the input, unlike Present(null).
 */
data class PinotCapabilitiesRankedAppIconEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String =
        "PinotCapabilitiesRankedAppIconEntityTreatmentInput(base=" + base + ")"
}
