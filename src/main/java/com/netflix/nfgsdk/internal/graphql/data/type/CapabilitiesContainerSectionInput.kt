/*
 * Wraps one optional base section, which defaults to Absent so the field can be left out of the
 * input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CapabilitiesContainerSectionInput(
  public val base: Optional<PinotCapabilitiesSectionBaseInput> = Optional.Absent
) {
  override fun toString(): String = "AB71816_PinotCapabilitiesContainerSectionInput(base=$base)"
}
