package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Equality and hashCode compare base; only toString is overridden here.
 */
public data class PinotCapabilitiesShortBoxshotEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesShortBoxshotEntityTreatmentInput(base=$base)"
}
