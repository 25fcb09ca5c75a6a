/*
 * Wraps one optional base field for a GraphQL input and compares instances by value. The default
 * Optional.Absent keeps an unset field distinct from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * The hash is taken from the single field, so it matches equals.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput(base=$base)"
}
