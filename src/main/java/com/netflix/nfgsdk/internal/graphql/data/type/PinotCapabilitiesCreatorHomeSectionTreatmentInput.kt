package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesCreatorHomeSectionTreatmentInput.
 */
public data class PinotCapabilitiesCreatorHomeSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
