package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesPrePostPlayCountdownButtonInput.
 */
public data class Device(
  public val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent,
)
