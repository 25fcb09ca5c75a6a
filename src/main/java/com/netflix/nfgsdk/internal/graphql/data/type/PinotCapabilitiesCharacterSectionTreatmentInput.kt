package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Single optional field; leaving it Absent yields an input with no fields set.
 */
data class PinotCapabilitiesCharacterSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String =
      "PinotCapabilitiesCharacterSectionTreatmentInput(base=$base)"
}
