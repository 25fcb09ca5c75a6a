/*
 * Wraps an optional section-treatment base input for a GraphQL input type; it defaults to
 * Optional.Absent, which differs from Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesKidsFavoritesSectionTreatmentInput(
  val allocations: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  /**
   * Prints the allocations field under the label base.
   */
  override fun toString(): String = "PinotCapabilitiesKidsFavoritesSectionTreatmentInput(base=$allocations)"
}
