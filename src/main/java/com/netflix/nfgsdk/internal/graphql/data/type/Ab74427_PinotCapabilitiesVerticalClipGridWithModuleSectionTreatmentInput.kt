/*
 * Describes a GraphQL input object with a single optional base field. It defaults to
 * Optional.Absent, so the field is left out of the request unless set. Equality, hashing and
 * toString depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  /**
   * Returns the hash of base alone, so any two instances that equals treats as equal also hash
   * alike.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput(base=$base)"
}
