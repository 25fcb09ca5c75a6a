package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The constructor is public here; base defaults to Absent, which leaves it out of the request.
 */
class PinotCapabilitiesGamesSdkHomePageInput(

    val base: Optional<PinotCapabilitiesPageBaseInput?> = Optional.Absent) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesGamesSdkHomePageInput) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesGamesSdkHomePageInput(base=$base)"
}
