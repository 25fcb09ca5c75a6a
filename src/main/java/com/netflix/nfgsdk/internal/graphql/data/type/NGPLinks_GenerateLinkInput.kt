package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Holds one optional payload. Optional.Absent leaves the field out of the request, while
 * Present(null) sends an explicit null.
 */
class NGPLinks_GenerateLinkInput(
    private val payload: Optional<String?> = Optional.Absent
) {
    fun getMetric(): Optional<String?> {
        return payload
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NGPLinks_GenerateLinkInput) return false
            // Absent and Present(null) are unequal, so two requests differing only that way do not
            // compare equal.
            if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        val payload = payload
        return "NGPLinks_GenerateLinkInput(payload=$payload)"
    }
}
