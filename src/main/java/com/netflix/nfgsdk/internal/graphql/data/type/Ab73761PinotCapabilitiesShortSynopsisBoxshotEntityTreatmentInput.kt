/*
 * Wraps an optional entity-treatment base input; Absent leaves the field out, while Present(null)
 * sends an explicit null, since the type is nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab73761PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(base=$base)"
}
