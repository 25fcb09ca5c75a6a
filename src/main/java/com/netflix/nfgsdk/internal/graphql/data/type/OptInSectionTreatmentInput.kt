/*
 * Carries a GraphQL input value with one base field, Optional.Absent by default, and bases equals,
 * hashCode and toString on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class OptInSectionTreatmentInput constructor(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OptInSectionTreatmentInput) {
        return false
    }
    
    if (base != other.base) return false
    
    return true
  }

  override fun hashCode(): Int {
    // The hash is just base's hash, which matches equals because equals also checks only base.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "CREX_PinotCapabilitiesOptInSectionTreatmentInput(base=" + base + ")"
  }
}
