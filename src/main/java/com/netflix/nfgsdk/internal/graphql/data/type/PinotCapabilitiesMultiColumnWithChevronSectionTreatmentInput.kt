/*
 * Wraps one optional base treatment as a GraphQL input value; equals, hashCode and toString all
 * depend only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The multi-column chevron section treatment input.
 *
 * @param base
 *   Optional base allocations.
 */
class PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput private constructor(
    val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent
) {
  /**
   * The only public constructor; it leaves base Absent.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  /**
   * Hashing base alone keeps equal instances hashing alike.
   */
  override fun hashCode(): Int {
    var __result = base.hashCode()
    return __result
  }

  override fun toString(): String = """PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput(base=$base)"""
}
