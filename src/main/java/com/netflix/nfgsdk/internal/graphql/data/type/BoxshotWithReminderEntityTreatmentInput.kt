/*
 * Carries a GraphQL input value with three Optional fields, all defaulting to Optional.Absent, and
 * compares, hashes and prints instances by those fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class BoxshotWithReminderEntityTreatmentInput constructor(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
  val maxTotalButtons: Optional<Int?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BoxshotWithReminderEntityTreatmentInput) {
        return false
    }
    
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    // Absent, Present(null) and Present(n) are three distinct states here.
    if (maxTotalButtons != other.maxTotalButtons) return false
    
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    // With field hashes a, b and c the result is (31 * a + b) * 31 + c, wrapping silently on Int
    // overflow, and equal instances give equal hashes.
    result = 31 * result + maxTotalButtons.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesBoxshotWithReminderEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" + capabilitiesByButton + ", maxTotalButtons=" + maxTotalButtons + ")"
  }
}
