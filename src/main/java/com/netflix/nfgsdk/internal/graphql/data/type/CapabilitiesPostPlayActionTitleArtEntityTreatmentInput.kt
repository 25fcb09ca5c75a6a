package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Either field may be set alone, and each one left Absent is omitted.
 */
public data class CapabilitiesPostPlayActionTitleArtEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBase> = Optional.Absent,
  public val capabilitiesByButton: Optional<CapabilitiesByButton> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesPostPlayActionTitleArtEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
