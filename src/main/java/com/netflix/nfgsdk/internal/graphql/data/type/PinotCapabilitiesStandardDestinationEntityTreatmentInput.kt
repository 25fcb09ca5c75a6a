package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Same fields as PinotCapabilitiesAppIconBillboardEntityTreatmentInput but a different schema input, so they are not interchangeable.
 */
data class PinotCapabilitiesStandardDestinationEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
) {
  override fun toString(): String =
      "PinotCapabilitiesStandardDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
