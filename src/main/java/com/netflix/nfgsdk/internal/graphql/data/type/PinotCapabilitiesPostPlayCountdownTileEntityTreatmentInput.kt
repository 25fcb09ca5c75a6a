package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  /**
   * The printed name is the schema input name, not PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput.
   */
  override fun toString(): String = "PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(base=$base)"
}
