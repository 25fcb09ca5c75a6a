/*
 * An input object with two fields, base and capabilitiesByButton; each stays Optional.Absent,
 * which is distinct from an explicit null, until it is supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> = Optional.Absent,
)
