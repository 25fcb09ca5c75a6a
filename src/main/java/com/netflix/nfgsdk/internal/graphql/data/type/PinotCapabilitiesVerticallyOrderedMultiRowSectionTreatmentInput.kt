package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput.
 */
public data class PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
