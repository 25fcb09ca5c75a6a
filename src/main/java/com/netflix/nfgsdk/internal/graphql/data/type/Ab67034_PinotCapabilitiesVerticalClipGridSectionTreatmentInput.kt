package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves base out of the serialized input, unlike Optional.Present(null), which sends null.
 */
data class Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  override fun toString(): String =
      "Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput(base=" + base + ")"
}
