package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Absent, so a bare instance omits schema and exception.
 */
data class PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput(
  val schema: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val exception: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput(base=$schema, capabilitiesByButton=$exception)"
}
