/*
 * Input holder whose base is an Optional of a non-null type. It can be Absent or Present with a
 * value, but never Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SuggestionsSectionTreatmentInput(
        val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent
    ) {
        override fun toString() =
            "PinotCapabilitiesSuggestionsSectionTreatmentInput(" +
            "base=$base" +
            ")"
}
