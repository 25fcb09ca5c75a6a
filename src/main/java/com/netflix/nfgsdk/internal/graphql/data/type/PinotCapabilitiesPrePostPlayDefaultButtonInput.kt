/*
 * Wraps one optional base button input; the data class gives equality and hashing, and toString is
 * overridden.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPrePostPlayDefaultButtonInput(
  val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesPrePostPlayDefaultButtonInput(base=$base)"
}
