package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class LoggingSchema(
  val canHandleEntityKinds: Optional<List<LeaderboardEventStarted?>?> = Optional.Absent,
) {
  override fun toString(): String =
      "PinotCapabilitiesEntityTreatmentBaseInput(canHandleEntityKinds=$canHandleEntityKinds)"
}
