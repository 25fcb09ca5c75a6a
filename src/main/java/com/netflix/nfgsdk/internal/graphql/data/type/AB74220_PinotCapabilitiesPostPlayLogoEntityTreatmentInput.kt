package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  /**
   * This reports the schema input name, not the Kotlin class name, so logs show the former.
   */
  override fun toString(): String =
      "AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput(base=$base)"
}
