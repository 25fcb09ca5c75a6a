package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * base takes a reInit value, not PinotCapabilitiesEntityTreatmentBaseInput like the sibling inputs.
 */
public data class PinotCapabilitiesPlaybackButtonInput(
  public val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesPlaybackButtonInput(base=$base)"
}
