/*
 * Input object whose base field defaults to Optional.Absent, so it is omitted unless explicitly
 * set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816PinotCapabilitiesDetailsTabSectionTreatmentInput(
  val `base`: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
