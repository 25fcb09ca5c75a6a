/*
 * Section-treatment input whose Optional holds a non-null base, so it stores either Absent or a
 * Present non-null base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Equality and hash depend only on base, so Absent and Present(null) compare unequal.
 */
class PinotCapabilitiesPostPlayPreviewSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPostPlayPreviewSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Keeps equal instances hashing alike, since equals also looks only at base.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesPostPlayPreviewSectionTreatmentInput(base=" +
      "$base)"
}
