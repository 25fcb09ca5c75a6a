/*
 * Apollo input value with one optional field, base; equality, hashing and toString depend on base
 * alone. The Optional.Absent default leaves the field out of the request, whereas
 * Optional.Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesBannerWithTrailerEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PinotCapabilitiesBannerWithTrailerEntityTreatmentInput) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    val base = base
    return "PinotCapabilitiesBannerWithTrailerEntityTreatmentInput(base=${base})"
  }
}
