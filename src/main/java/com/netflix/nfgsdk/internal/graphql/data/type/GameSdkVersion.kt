/*
 * Wraps one optional, nullable base input in a value type whose equality and hashing depend on
 * base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class GameSdkVersion(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameSdkVersion) return false
    // Absent and Optional.Present(null) are distinct base values, so two instances holding them
    // compare unequal.
    return base == other.base
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      """PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput(base=$base)"""
}
