package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * With the primary constructor private, every instance made from outside has base set to
 * Optional.Absent.
 */
class PinotCapabilitiesEpisodicPodcastEntityTreatmentInput private constructor(

    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?>) {
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEpisodicPodcastEntityTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesEpisodicPodcastEntityTreatmentInput(base=$base)"
}
