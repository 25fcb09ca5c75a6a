package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesTextCardEntityTreatmentInput.
 */
public data class PinotCapabilitiesTextCardEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
)
