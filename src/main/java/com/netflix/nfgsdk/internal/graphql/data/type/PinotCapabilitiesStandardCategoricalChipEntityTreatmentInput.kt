/*
 * Apollo input value with two optional fields, both defaulting to Optional.Absent so they are left
 * out of the request unless set. base may wrap a null, capabilitiesBySection may not; equals,
 * hashCode and toString all use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesBySection: Optional<PinotCapabilitiesBySectionInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput) return false

    if (base != other.base) return false
    if (capabilitiesBySection != other.capabilitiesBySection) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Gives 31 * hash(base) + hash(capabilitiesBySection), using the same two fields as equals, so
    // equal inputs always hash alike.
    result = 31 * result + capabilitiesBySection.hashCode()
    return result
  }

  override fun toString(): String {
    val base = base
    val capabilitiesBySection = capabilitiesBySection
    return "PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(base=${base}, capabilitiesBySection=${capabilitiesBySection})"
  }
}
