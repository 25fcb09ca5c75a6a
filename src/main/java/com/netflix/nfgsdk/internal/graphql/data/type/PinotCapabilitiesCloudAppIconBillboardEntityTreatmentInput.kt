/*
 * Carries the two optional fields of a GraphQL input object, each wrapped in Apollo's Optional so
 * a field can be absent, present with null, or present with a value. The two accessors return the
 * stored fields unchanged, and equals, hashCode and toString all derive from both fields together.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Absent, so PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput() leaves both out of the request and equals any
 * other instance built the same way.
 */
class PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
    fun CompositeMetrics(): Optional<PinotCapabilitiesEntityTreatmentBaseInput?> {
        return base
    }

    fun set(): Optional<PinotCapabilitiesByButtonInput?> {
        return capabilitiesByButton
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput) return false
            // Optional values compare by state as well as content, so Absent and Present(null)
            // count as different here.
            if (base != other.base) return false
            if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        // The first field's hash is multiplied by 31 before the second is added, so field order
        // affects the result.
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String {
        val base = base
        val capabilitiesByButton = capabilitiesByButton
        return "PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
