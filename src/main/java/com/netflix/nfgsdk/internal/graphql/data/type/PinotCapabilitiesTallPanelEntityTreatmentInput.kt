package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesTallPanelEntityTreatmentInput.
 */
public data class PinotCapabilitiesTallPanelEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
)
