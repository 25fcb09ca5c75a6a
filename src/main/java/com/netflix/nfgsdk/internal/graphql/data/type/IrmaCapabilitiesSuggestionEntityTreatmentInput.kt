package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves base out of the input entirely, which differs from sending it as null.
 */
data class IrmaCapabilitiesSuggestionEntityTreatmentInput(
  @get:JvmName("getMetric")
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  /**
   * Prints the schema input name rather than the Kotlin class name.
   */
  override fun toString(): String = "IrmaCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}
