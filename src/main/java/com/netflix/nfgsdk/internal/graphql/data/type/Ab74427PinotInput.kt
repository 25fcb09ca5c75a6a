/*
 * Holds an optional base input and an optional button-capabilities input. Both default to
 * Optional.Absent, and their nullable types also allow an explicit Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class Ab74427PinotInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is Ab74427PinotInput) return false
    if(base != other.base) return false
    if(capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Combines base's hash with capabilitiesByButton's using 31, the same two fields equals
    // checks, so equal instances share a hash.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String = "Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
