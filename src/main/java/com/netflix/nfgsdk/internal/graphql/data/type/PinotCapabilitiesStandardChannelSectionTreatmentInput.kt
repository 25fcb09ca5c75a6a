package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Equality and hash follow base alone. Two instances with Absent compare equal, while Absent and
 * Present(null) do not.
 */
class PinotCapabilitiesStandardChannelSectionTreatmentInput(
    val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
    fun putMetric(): Optional<PinotCapabilitiesSectionTreatmentBaseInput?> {
        return base
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesStandardChannelSectionTreatmentInput) return false
            if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        val base = base
        return "PinotCapabilitiesStandardChannelSectionTreatmentInput(base=$base)"
    }
}
