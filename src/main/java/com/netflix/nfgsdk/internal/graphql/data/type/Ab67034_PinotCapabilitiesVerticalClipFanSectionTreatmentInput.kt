/*
 * Wraps a single optional base input, defaulting to Optional.Absent, with equality, hash and
 * string all derived from that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput (
    val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        // With only one field, the hash is just that field's hash, which keeps it consistent with
        // equals.
        var result = base.hashCode()
        return result
    }

    override fun toString(): String {
        return "Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput(base=$base)"
    }
}
