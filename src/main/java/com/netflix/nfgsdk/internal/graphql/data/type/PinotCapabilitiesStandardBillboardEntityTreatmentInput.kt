package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Absent, so any two instances built without arguments are equal.
 */
class PinotCapabilitiesStandardBillboardEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardBillboardEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // The mix depends on order: swapping the two field hashes changes the result.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String  = "PinotCapabilitiesStandardBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
