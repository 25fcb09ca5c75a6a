/*
 * Carries a GraphQL input value with two Optional fields defaulting to Optional.Absent, and gives
 * instances value equality over base and capabilitiesByButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class MultiTitleBillboardEntityTreatmentInput constructor(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MultiTitleBillboardEntityTreatmentInput) {
        return false
    }
    
    // The Optional wrappers are compared, so an omitted field and one set to Present(null) are
    // unequal.
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    // The printed name carries an AB_ prefix and differs from the class name, so search logs by
    // this text.
    return "AB_PinotCapabilitiesMultiTitleBillboardEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" + capabilitiesByButton + ")"
  }
}
