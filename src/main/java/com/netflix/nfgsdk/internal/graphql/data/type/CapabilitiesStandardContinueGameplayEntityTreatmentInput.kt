/*
 * Holds one optional, nullable entity treatment base; the default Absent differs from a value sent
 * as explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CapabilitiesStandardContinueGameplayEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(base=$base)"
}
