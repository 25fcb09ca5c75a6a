package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesTallPanelSectionTreatmentInput.
 */
public data class PinotCapabilitiesTallPanelSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
