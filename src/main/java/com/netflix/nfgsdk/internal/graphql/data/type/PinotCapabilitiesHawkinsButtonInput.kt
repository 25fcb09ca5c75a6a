/*
 * Wraps one optional base button input and gives it value semantics, so equality, hash and string
 * form all come from base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesHawkinsButtonInput(

    val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesHawkinsButtonInput) return false
    if (base != other.base) return false

    return true
  }

  /**
   * Delegating to base keeps the hash consistent with equals.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesHawkinsButtonInput(base=$base)"
}
