package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Defaults to Absent, so base is left out unless set.
 */
public data class AB74215_PinotEpisodicThematicSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
) {
  override fun toString(): String = "AB74215_PinotEpisodicThematicSectionTreatmentInput(base=$base)"
}
