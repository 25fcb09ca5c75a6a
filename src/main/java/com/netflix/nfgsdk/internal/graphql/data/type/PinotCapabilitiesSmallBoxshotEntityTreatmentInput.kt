/*
 * Wraps one optional base treatment input for a small boxshot entity; omitting it gives
 * Optional.Absent, which compares unequal to Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesSmallBoxshotEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesSmallBoxshotEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // With a single field, the hash is simply the hash of base.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String = "PinotCapabilitiesSmallBoxshotEntityTreatmentInput(base=$base)"
}
