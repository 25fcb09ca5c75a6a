/*
 * Input object for a post-play standard tile treatment, carrying an optional base whose default of
 * Absent leaves the field out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(base=$base)"
}
