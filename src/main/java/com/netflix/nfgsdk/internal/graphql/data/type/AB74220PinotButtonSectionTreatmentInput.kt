/*
 * Wraps one optional input field for a GraphQL input and compares instances by value. The default
 * Optional.Absent means an unset field, which differs from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class AB74220PinotButtonSectionTreatmentInput(
  public val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AB74220PinotButtonSectionTreatmentInput) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * The hash follows the single field, so it stays consistent with equals.
   */
  override fun hashCode(): Int = capabilitiesByButton.hashCode()

  override fun toString(): String =
      "AB74220_PinotButtonSectionTreatmentInput(capabilitiesByButton=$capabilitiesByButton)"
}
