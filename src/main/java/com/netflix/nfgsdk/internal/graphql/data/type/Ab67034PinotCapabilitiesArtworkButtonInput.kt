/*
 * Holds a GraphQL input object whose one optional base field defaults to Absent, so it is omitted
 * unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034PinotCapabilitiesArtworkButtonInput(
  val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent
) {
  override fun toString(): String = "Ab67034_PinotCapabilitiesArtworkButtonInput(base=$base)"
}
