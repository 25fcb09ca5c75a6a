/*
 * Billboard entity-treatment input holding two optional fields. Equals compares base and then
 * capabilitiesByButton, and hashCode folds the same two fields, so equal instances hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields are fixed to Absent by the only public constructor.
 */
class PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput private constructor(

    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?>,

    val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?>) {
  /**
   * Fills both fields with Absent, so two no-argument instances compare equal and share one hash.
   */
  constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Example: field hashes 3 and 5 give 31 * 3 + 5 = 98.
    result = 31 * result + capabilitiesByButton.hashCode()

    return result
  }

  /**
   * Prints both fields under the schema input name.
   */
  override fun toString(): String = "PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
