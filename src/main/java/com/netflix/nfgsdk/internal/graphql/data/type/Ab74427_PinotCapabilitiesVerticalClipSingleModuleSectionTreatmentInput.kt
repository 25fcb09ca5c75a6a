package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput.
 */
public data class Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
