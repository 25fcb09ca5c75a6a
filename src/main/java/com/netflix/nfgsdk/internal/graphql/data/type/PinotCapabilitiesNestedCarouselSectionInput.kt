/*
 * Holds a single optional base section input, which defaults to Optional.Absent rather than
 * Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesNestedCarouselSectionInput(
  val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
)
