package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The inputUserJourneyNode of a GrowthInputNode. No code or document names any of its fields, so it
 * carries none here and is written as an empty object.
 */
class GrowthUserJourneyNodeInput {
  override fun equals(other: Any?): Boolean = other is GrowthUserJourneyNodeInput

  override fun hashCode(): Int = 0

  override fun toString(): String = "GrowthUserJourneyNodeInput()"
}
