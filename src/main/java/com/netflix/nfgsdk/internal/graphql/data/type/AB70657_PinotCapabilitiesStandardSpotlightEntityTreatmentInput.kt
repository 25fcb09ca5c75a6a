/*
 * Carries two optional GraphQL input fields, each defaulting to Optional.Absent, and gives the
 * class value semantics: equality, hash and string all use both fields, so two instances match
 * only when both fields are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput (
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        // Multiplying by 31 before adding makes field order matter, so swapping the two values
        // usually changes the hash.
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
