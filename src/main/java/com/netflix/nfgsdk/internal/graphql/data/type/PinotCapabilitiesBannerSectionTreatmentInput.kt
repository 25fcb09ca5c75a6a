package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The primary constructor is private, so outside code can only build an instance with base absent.
 */
class PinotCapabilitiesBannerSectionTreatmentInput private constructor(

    val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?>) {
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesBannerSectionTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesBannerSectionTreatmentInput(base=$base)"
}
