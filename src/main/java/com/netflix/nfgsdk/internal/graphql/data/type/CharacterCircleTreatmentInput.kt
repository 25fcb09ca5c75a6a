/*
 * Input holder with one optional base that defaults to Absent, which leaves it out of serialized
 * input. toString prints its label followed by the value of base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CharacterCircleTreatmentInput(
        val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
    ) {
        override fun toString() =
            "PinotCapabilitiesCharacterCircleEntityTreatmentInput(" +
            "base=$base" +
            ")"
    }
