/*
 * Wraps one optional base field for a GraphQL input. The public no-argument constructor leaves
 * base as Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput private constructor(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
    "PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput(base=$base)"
}
