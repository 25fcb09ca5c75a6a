/*
 * Wraps one optional button base as a request input, with equality, hashing and printing all
 * driven by that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Unlike the private-constructor siblings, this constructor is public, so callers may pass a
 * Present base.
 */
class PinotCapabilitiesCountdownHawkinsButtonInput (
    val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent
) {
    /**
     * Equal when the base Optionals are equal; Absent differs from any Present value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesCountdownHawkinsButtonInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesCountdownHawkinsButtonInput(base=$base)"
    }
}
