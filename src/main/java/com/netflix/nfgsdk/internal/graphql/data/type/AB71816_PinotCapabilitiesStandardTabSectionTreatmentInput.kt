/*
 * Groups three optional treatment settings; each one defaults to Optional.Absent, which stays
 * distinct from an explicit Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesBySection: Optional<PinotCapabilitiesBySectionInput?> = Optional.Absent,
  val maxTotalSections: Optional<Int?> = Optional.Absent
)
