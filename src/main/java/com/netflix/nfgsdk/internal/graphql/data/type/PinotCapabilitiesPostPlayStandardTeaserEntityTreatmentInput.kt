package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput.
 */
public data class PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
)
