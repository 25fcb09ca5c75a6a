package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Absent, so a no-argument instance sends neither field.
 */
data class PinotCapabilitiesCarouselSectionInput(
  val base: Optional<PinotCapabilitiesSectionBaseInput> = Optional.Absent,
  val canHandleInfiniteScroll: Optional<Boolean> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesCarouselSectionInput(base=" + base + ", canHandleInfiniteScroll=" + canHandleInfiniteScroll +
      ")"
}
