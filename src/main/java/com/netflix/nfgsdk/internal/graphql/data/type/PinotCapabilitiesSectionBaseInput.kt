/*
 * Wraps one optional section-treatment capabilities input and derives equality, hash and text form
 * only from it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent by default. Equality tells an omitted field apart from an explicit Present(null).
 */
class PinotCapabilitiesSectionBaseInput(
  val capabilitiesBySectionTreatment: Optional<PinotCapabilitiesBySectionTreatmentInput?> = Optional.Absent
) {
  /**
   * Identity wins first; otherwise only another instance of this class whose Optional equals this
   * one returns true.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesSectionBaseInput) return false
    if (capabilitiesBySectionTreatment != other.capabilitiesBySectionTreatment) return false
    return true
  }

  /**
   * With a single field there is no 31 mixing step, so the hash is the Optional's own hash.
   */
  override fun hashCode(): Int {
    var result = capabilitiesBySectionTreatment.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesSectionBaseInput(capabilitiesBySectionTreatment=$capabilitiesBySectionTreatment)"
}
