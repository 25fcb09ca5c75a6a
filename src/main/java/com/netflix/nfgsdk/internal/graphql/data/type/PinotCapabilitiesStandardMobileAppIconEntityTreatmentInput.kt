package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The standard mobile app icon entity treatment input.
 *
 * @param base
 *   The base of the icon entity treatment.
 */
class PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput private constructor(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  /**
   * Only public constructor: base is always Absent, so the field is left out of the input rather
   * than sent as null.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var __result = base.hashCode()
    return __result
  }

  /**
   * Shows the schema input name, not the class name.
   */
  override fun toString(): String = """PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(base=$base)"""
}
