package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Absent, so PinotCapabilitiesBillboardSectionTreatmentInput() equals PinotCapabilitiesBillboardSectionTreatmentInput(Optional.Absent, Optional.Absent).
 */
data class PinotCapabilitiesBillboardSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
  /**
   * Client can handle hidden entities
   */
  val canHandleHiddenEntities: Optional<Boolean> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesBillboardSectionTreatmentInput) return false
    if (this.base != other.base) return false
    if (this.canHandleHiddenEntities != other.canHandleHiddenEntities) return false
    return true
  }

  /**
   * Field order matters. Swapping base and canHandleHiddenEntities changes the resulting hash.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + canHandleHiddenEntities.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesBillboardSectionTreatmentInput(base=$base," +
          " canHandleHiddenEntities=$canHandleHiddenEntities)"
}
