/*
 * An input object with three optional fields, inputNode, inputUserJourneyNode and nodeType, each
 * Optional.Absent until set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class GrowthInputNode(
  val inputNode: Optional<String?> = Optional.Absent,
  val inputUserJourneyNode: Optional<GrowthUserJourneyNodeInput?> = Optional.Absent,
  val nodeType: Optional<GrowthNodeType?> = Optional.Absent,
)
