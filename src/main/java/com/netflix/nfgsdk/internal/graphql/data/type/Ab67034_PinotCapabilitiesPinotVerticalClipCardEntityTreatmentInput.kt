/*
 * Holds a GraphQL input with two optional fields, each Absent by default so it is left out of the
 * request, and gives the input value equality over those fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput (
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
    /**
     * Same fields as AB70657_PinotCapabilitiesStandardSpotlightEntityTreatmentInput, but the class check means instances of the two never
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput) return false
        // Optional treats Absent and Present as different, so an omitted field never equals one
        // set to null.
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        // Folds in capabilitiesByButton after base. These are the same two fields that equals
        // compares, so equal inputs always hash alike.
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
