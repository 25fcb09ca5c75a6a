/*
 * Wraps one optional section base input that is Absent by default; equality and hash come from the
 * data class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesZeroItemsSectionInput(
  val base: Optional<PinotCapabilitiesSectionBaseInput> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesZeroItemsSectionInput(base=$base)"
}
