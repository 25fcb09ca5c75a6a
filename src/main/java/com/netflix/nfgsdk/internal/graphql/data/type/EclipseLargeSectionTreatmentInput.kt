/*
 * Carries a GraphQL input value whose one base field defaults to Optional.Absent and drives
 * equality, hashing and printing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EclipseLargeSectionTreatmentInput constructor(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EclipseLargeSectionTreatmentInput) {
        return false
    }
    
    if (base != other.base) return false
    
    return true
  }

  override fun hashCode(): Int {
    // The inner type is non-null, so base is either Absent or Present with a value, and its hash
    // is the whole result.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesEclipseLargeSectionTreatmentInput(base=" + base + ")"
  }
}
