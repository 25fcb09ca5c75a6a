package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Unset fields stay Optional.Absent and are left out of the input, unlike Optional.Present(null),
 * which sends null.
 */
data class PinotCapabilitiesStandardCardEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String =
      "PinotCapabilitiesStandardCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
