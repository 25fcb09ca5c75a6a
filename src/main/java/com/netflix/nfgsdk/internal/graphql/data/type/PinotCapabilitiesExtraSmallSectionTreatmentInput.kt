/*
 * Section-treatment input whose equality and hash rest only on base. Outside code cannot supply
 * base, so every instance built from outside equals every other.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Outside code can only create this through the no-argument constructor, leaving base
 * Optional.Absent.
 */
class PinotCapabilitiesExtraSmallSectionTreatmentInput private constructor(

    val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?>) {
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesExtraSmallSectionTreatmentInput) return false
    // Differs only for an instance built through the private constructor with a Present base.
    if (base != other.base) return false

    return true
  }

  /**
   * Matches equals, which also compares base alone.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesExtraSmallSectionTreatmentInput(base=$base)"
}
