/*
 * Carries two optional section-treatment base fields, the entity-treatment capabilities and the
 * integer maxTotalEntities, both Absent by default; the data class compares both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesSectionTreatmentBaseInput(
  public val capabilitiesByEntityTreatment: Optional<PinotCapabilitiesByEntityTreatmentInput?> = Optional.Absent,
  public val maxTotalEntities: Optional<Int?> = Optional.Absent,
) {
  override fun toString(): String =
      "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=$capabilitiesByEntityTreatment," +
      " maxTotalEntities=$maxTotalEntities)"
}
