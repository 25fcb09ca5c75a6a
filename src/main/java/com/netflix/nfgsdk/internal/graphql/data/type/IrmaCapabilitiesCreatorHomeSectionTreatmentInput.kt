/*
 * Holds an optional section-treatment base input. Omitting it leaves Optional.Absent, and because
 * the type is non-null the field can't be present with null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class IrmaCapabilitiesCreatorHomeSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is IrmaCapabilitiesCreatorHomeSectionTreatmentInput) return false
    if(base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is base's alone, matching equals, which compares only base.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String = "IrmaCapabilitiesCreatorHomeSectionTreatmentInput(base=$base)"
}
