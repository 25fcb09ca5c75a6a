/*
 * Holds one optional entity-treatment base for a channel boxshot input. The overridden equals,
 * hashCode and toString repeat the data class pattern and are keyed on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * base defaults to Absent. Equality and hashing depend only on base.
 */
data class PinotCapabilitiesChannelBoxshotEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesChannelBoxshotEntityTreatmentInput) return false
    // Optional compares structurally, so Present(null) differs from Absent.
    if (this.base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesChannelBoxshotEntityTreatmentInput(base=$base)"
}
