/*
 * Carries one optional base section treatment; leaving it Optional.Absent omits the field from the
 * input, and its non-null type rules out an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput (
    val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
    override fun toString(): String {
        return "Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(base=$base)"
    }
}
