/*
 * GraphQL input whose two fields can each be Absent, explicitly null, or set to a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesAppIconEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val canHandleActions: Optional<List<NavigationAction>?> = Optional.Absent
)
