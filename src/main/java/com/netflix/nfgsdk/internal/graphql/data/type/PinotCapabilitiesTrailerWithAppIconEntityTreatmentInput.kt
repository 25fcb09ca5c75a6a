package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * An Absent base is left out of the sent input, unlike Optional.Present(null).
 */
data class PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(base=$base)"
}
