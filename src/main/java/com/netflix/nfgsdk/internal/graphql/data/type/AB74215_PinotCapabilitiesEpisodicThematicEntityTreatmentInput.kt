package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * An Absent base is omitted from the request instead of being sent as null.
 */
public data class AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput(base=$base)"
}
