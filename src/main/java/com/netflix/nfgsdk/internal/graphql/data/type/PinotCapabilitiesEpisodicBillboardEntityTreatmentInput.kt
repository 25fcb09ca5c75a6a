/*
 * Pairs an optional entity-treatment base with optional per-button capabilities. Data class
 * equality compares both fields, and the defaults leave each one out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
) {
  /**
   * Logs show the schema input name.
   */
  override fun toString(): String =
      "PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
