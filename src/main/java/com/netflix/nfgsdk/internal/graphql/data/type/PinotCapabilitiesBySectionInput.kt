/*
 * Input object giving optional capability settings per section kind. Each of its eight fields
 * defaults to Optional.Absent, so an empty constructor call yields input with no fields set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * As a data class it compares and copies field by field, so copy(pinotList = Optional.Present(x))
 * changes only that entry and keeps the rest.
 */
data class PinotCapabilitiesBySectionInput(
  val pinotCarousel: Optional<PinotCapabilitiesCarouselSectionInput?> = Optional.Absent,
  val pinotGallery: Optional<PinotCapabilitiesGallerySectionInput?> = Optional.Absent,
  val pinotList: Optional<PinotCapabilitiesListSectionInput?> = Optional.Absent,
  val pinotSingleItem: Optional<PinotCapabilitiesSingleItemSectionInput?> = Optional.Absent,
  val pinotZeroItems: Optional<PinotCapabilitiesZeroItemsSectionInput?> = Optional.Absent,
  val pinotNestedCarousel: Optional<PinotCapabilitiesNestedCarouselSectionInput?> = Optional.Absent,
  val ab71816_pinotContainer: Optional<CapabilitiesContainerSectionInput?> = Optional.Absent,
  val ab74220_pinotHawkinsFlexLayout: Optional<HawkinsFlexLayoutSectionInput?> =
      Optional.Absent
)
