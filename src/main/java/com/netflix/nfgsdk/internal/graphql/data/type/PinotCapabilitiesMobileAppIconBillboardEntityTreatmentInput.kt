/*
 * Holds a GraphQL input value with two optional, nullable fields. Each field defaults to
 * Optional.Absent, so an omitted field stays distinct from Optional.Present(null). Only the
 * no-argument constructor is public, so outside callers always start with both fields absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput private constructor(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
) {
  constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput) return false

    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Folds the two field hashes with multiplier 31 in declaration order, so the hash uses exactly
    // the fields that equals compares.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
    "PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
