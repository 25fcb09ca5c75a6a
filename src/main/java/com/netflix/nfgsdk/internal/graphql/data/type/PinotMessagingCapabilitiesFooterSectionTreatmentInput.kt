package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Defaults to Optional.Absent, so allocations is left out of the input unless a value is given.
 */
class PinotMessagingCapabilitiesFooterSectionTreatmentInput(
  val allocations: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {

  /**
   * Equality depends only on allocations, which keeps it consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotMessagingCapabilitiesFooterSectionTreatmentInput) {
      return false
    }
    if (allocations != other.allocations) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = allocations.hashCode()

  override fun toString(): String =
      "PinotMessagingCapabilitiesFooterSectionTreatmentInput(base=${allocations})"
}
