package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput private constructor(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?>
) {
  /**
   * Leaves base absent; the primary constructor that takes base is private.
   */
  constructor() : this(Optional.Absent)

  // Reports the GraphQL input type name.
  override fun toString(): String =
    "PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput(base=$base)"
}
