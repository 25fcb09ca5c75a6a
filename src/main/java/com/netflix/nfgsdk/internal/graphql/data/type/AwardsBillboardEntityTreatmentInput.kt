/*
 * Carries a GraphQL input value with two Optional fields that both default to Optional.Absent, and
 * gives it value equality so instances with the same fields match in sets, maps and comparisons.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AwardsBillboardEntityTreatmentInput constructor(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AwardsBillboardEntityTreatmentInput) {
        return false
    }
    
    // The Optional wrappers are compared, so Absent and Present(null) count as different values.
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    
    return true
  }

  override fun hashCode(): Int {
    // Mixes the field hashes with multiplier 31, which keeps hashCode consistent with equals.
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesAwardsBillboardEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" + capabilitiesByButton + ")"
  }
}
