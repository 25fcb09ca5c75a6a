package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Same shape as PinotCapabilitiesKidsFavoritesSectionTreatmentInput; only the printed type name differs.
 */
data class PinotCapabilitiesMultiHeadlineSectionTreatmentInput(
  val allocations: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesMultiHeadlineSectionTreatmentInput(base=$allocations)"
}
