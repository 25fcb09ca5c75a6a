package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput.
 */
public data class PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
