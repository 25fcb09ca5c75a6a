/*
 * Holds one optional entity-treatment base input that defaults to Optional.Absent. The nullable
 * type lets callers also send an explicit null through Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is IrmaCapabilitiesStandardBoxshotEntityTreatmentInput) return false
    if(base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is base's alone, consistent with equals comparing only base.
    var result = base.hashCode()
    return result
  }

  override fun toString(): String = "IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(base=$base)"
}
