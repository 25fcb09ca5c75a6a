package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  /**
   * Logs show the schema input name below, not this class name.
   */
  override fun toString(): String = "PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(base=$base)"
}
