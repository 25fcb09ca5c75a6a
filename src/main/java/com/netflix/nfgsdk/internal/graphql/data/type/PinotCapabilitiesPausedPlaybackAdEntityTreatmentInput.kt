package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Construct with no arguments to send an input with base omitted.
 */
public data class PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput(base=$base)"
}
