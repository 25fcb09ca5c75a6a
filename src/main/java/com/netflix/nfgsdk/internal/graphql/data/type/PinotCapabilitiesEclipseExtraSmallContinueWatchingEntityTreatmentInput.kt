package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput.
 */
public data class PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
)
