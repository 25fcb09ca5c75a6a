/*
 * Input object with four optional fields describing growth context.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent and is omitted unless set; Present(null) sends explicit
 * null.
 */
data class GrowthContextInput(
  val growthInputNode: Optional<GrowthInputNode?> = Optional.Absent,
  val growthAction: Optional<GrowthAction?> = Optional.Absent,
  val growthActionName: Optional<String?> = Optional.Absent,
  val sessionId: Optional<String?> = Optional.Absent,
)
