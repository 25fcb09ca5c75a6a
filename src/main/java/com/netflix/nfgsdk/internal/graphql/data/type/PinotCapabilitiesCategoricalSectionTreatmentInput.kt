/*
 * Input object; base defaults to Optional.Absent and is omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesCategoricalSectionTreatmentInput(
  val `base`: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.Absent,
)
