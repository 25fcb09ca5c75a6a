package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  Input type for the eclipse small section treatment.
 */
data class PinotCapabilitiesEclipseSmallSectionTreatmentInput(
    val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
    /**
     * Prints the schema input name rather than the Kotlin class name.
     */
    override fun toString(): String =
        "PinotCapabilitiesEclipseSmallSectionTreatmentInput(base=$base)"
}
