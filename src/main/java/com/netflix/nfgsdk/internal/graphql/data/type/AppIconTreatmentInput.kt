/*
 * Input holder with one optional base. Leaving it at Optional.Absent omits the field from the
 * request, while Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AppIconTreatmentInput(
        val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
    ) {
        override fun toString() =
            "IrmaCapabilitiesAppIconEntityTreatmentInput(" +
            "base=$base" +
            ")"
    }
