package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput.
 */
public data class PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
)
