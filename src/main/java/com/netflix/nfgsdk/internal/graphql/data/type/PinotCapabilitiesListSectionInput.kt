package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent locale is omitted from input; Present(null) sends an explicit null instead.
 */
data class PinotCapabilitiesListSectionInput(
  val locale: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesListSectionInput(base=$locale)"
}
