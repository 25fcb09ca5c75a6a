/*
 * Wraps a single optional base input for a text-with-chevron button as an Apollo Optional; diff
 * returns it as is, and equality, hash and text form all follow that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesTextWithChevronButtonInput(
    val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent
) {
    fun diff(): Optional<PinotCapabilitiesButtonBaseInput?> {
        return base
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesTextWithChevronButtonInput) return false
            if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is just the wrapped Optional's hash, which matches equals comparing only base.
        return base.hashCode()
    }

    override fun toString(): String {
        val base = base
        return "PinotCapabilitiesTextWithChevronButtonInput(base=$base)"
    }
}
