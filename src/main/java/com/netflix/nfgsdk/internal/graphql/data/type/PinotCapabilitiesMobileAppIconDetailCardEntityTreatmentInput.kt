package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves base out of the request; Present(null) sends an explicit null.
 */
public data class PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(base=$base)"
}
