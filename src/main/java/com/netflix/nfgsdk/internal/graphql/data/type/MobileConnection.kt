package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class MobileConnection(
  val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesPrePostPlayDefaultButtonInput(base=$base)"
}
