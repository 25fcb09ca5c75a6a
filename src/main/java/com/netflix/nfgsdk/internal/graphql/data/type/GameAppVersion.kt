/*
 * Wraps one optional base input in a value type whose equality and hashing depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class GameAppVersion(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameAppVersion) return false
    return base == other.base
  }

  /**
   * Hashes the same single field that equals compares, so equal instances share a hash.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = """PinotCapabilitiesSmallSectionTreatmentInput(base=$base)"""
}
