package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent omits canHandleBackgroundKinds entirely, while Present(emptyList()) sends an empty list.
 */
data class PinotCapabilitiesStandardSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
  val canHandleBackgroundKinds: Optional<List<PinotBackgroundKind>> = Optional.Absent
) {
  // Reports the GraphQL input type name rather than the class name
  override fun toString(): String =
      "PinotCapabilitiesStandardSectionTreatmentInput(base=$base, canHandleBackgroundKinds=$canHandleBackgroundKinds)"
}
