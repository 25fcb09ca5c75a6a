/*
 * Wraps an optional base treatment input as a GraphQL input value whose equality, hash and string
 * form depend only on base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CapabilitiesDoubleWideBoxshotEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  /**
   * Two default instances compare equal, since both hold the same Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CapabilitiesDoubleWideBoxshotEntityTreatmentInput) return false

    if (this.base != other.base) return false

    return true
  }

  override fun hashCode(): Int = this.base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput(base=$base)"
}
