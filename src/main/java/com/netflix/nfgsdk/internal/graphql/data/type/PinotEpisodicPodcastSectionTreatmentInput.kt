package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotEpisodicPodcastSectionTreatmentInput private constructor(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput>
) {
  /**
   * The no-argument form leaves base absent; equality then compares only that Optional.
   */
  constructor() : this(Optional.absent())

  override fun toString(): String {
    return "PinotEpisodicPodcastSectionTreatmentInput(base=${this.base})"
  }
}
