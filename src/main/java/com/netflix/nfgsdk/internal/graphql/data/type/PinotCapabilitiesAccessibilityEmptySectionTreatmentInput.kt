/*
 * Holds one optional section-treatment base input that defaults to Optional.Absent. The non-null
 * type parameter means it is either omitted or present with a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesAccessibilityEmptySectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is PinotCapabilitiesAccessibilityEmptySectionTreatmentInput) return false
    if(base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is base's own, matching equals, which checks only base.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String = "PinotCapabilitiesAccessibilityEmptySectionTreatmentInput(base=$base)"
}
