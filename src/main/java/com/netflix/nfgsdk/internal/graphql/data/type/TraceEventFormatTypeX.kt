package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class TraceEventFormatTypeX(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  /**
   * The printed name is the schema input name, not TraceEventFormatTypeX.
   */
  override fun toString(): String = "PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(base=$base)"
}
