/*
 * Holds the two optional fields of a GraphQL input object. Both default to Optional.Absent, which
 * differs from Optional.Present(null) because each field's type is itself nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class Ab67034PinotInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is Ab67034PinotInput) return false
    if(base != other.base) return false
    if(capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Mixes the two field hashes with multiplier 31, matching the fields equals compares, so equal
    // inputs always hash alike.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String = "Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
