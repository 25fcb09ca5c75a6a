/*
 * Wraps one optional section treatment base and derives equality, hashing and the text form from
 * that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The field defaults to Optional.Absent, so PinotCapabilitiesReminderHoverSoonSectionTreatmentInput() and
 * PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(Optional.Absent) are equal.
 */
data class PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  /**
   * The same instance returns true at once; an object of any other type returns false before base
   * is compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesReminderHoverSoonSectionTreatmentInput) return false
    if (this.base != other.base) return false
    return true
  }

  /**
   * Equal bases give equal hashes, which keeps hashing consistent with equals.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(base=$base)"
}
