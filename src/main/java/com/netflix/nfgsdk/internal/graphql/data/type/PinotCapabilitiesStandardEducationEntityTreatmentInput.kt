/*
 * Carries three optional fields for an education entity treatment and exposes each one through a
 * plain getter. It compares, hashes and prints all three fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * maxTotalButtons is Optional<Int?>: Absent omits it, Present(null) sends null, and neither is
 * treated as zero.
 */
class PinotCapabilitiesStandardEducationEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
    val maxTotalButtons: Optional<Int?> = Optional.Absent
) {
    /**
     * Returns the stored base Optional as is, without unwrapping it.
     */
    fun diff(): Optional<PinotCapabilitiesEntityTreatmentBaseInput?> {
        return base
    }

    /**
     * Returns capabilitiesByButton as stored, Absent included.
     */
    fun getMetric(): Optional<PinotCapabilitiesByButtonInput?> {
        return capabilitiesByButton
    }

    /**
     * Returns maxTotalButtons as stored, so callers must tell Absent apart from Present(null)
     * themselves.
     */
    fun putMetric(): Optional<Int?> {
        return maxTotalButtons
    }

    /**
     * All three fields must be equal; the first mismatch returns false without checking the
     * remaining fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesStandardEducationEntityTreatmentInput) return false
            if (base != other.base) return false
            if (capabilitiesByButton != other.capabilitiesByButton) return false
            if (maxTotalButtons != other.maxTotalButtons) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order. With hashes 1, 2 and 3 the result is 31 * (31 * 1 + 2)
        // + 3 = 1026, so swapping field order changes the hash.
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        // maxTotalButtons is folded in last, so its hash is added without being multiplied again.
        result = 31 * result + maxTotalButtons.hashCode()
        return result
    }

    /**
     * Lists all three fields in the same order that equals and hashCode use.
     */
    override fun toString(): String {
        val base = base
        val capabilitiesByButton = capabilitiesByButton
        val maxTotalButtons = maxTotalButtons
        return "PinotCapabilitiesStandardEducationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton, maxTotalButtons=$maxTotalButtons)"
    }
}
