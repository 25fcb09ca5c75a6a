package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
) {
  /**
   * Uses the schema input name instead of the class name, listing both fields.
   */
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(base=$base," +
      " capabilitiesByButton=$capabilitiesByButton)"
}
