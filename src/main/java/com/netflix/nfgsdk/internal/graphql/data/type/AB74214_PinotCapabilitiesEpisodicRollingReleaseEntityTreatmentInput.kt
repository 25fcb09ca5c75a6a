/*
 * Wraps a single optional GraphQL input field that holds a base entity-treatment input. Equality,
 * hashing and the text form are all derived from that one field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(
  val loggingSchema: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.Absent,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput) {
      return false
    }
    // Equality depends only on loggingSchema. An omitted field (Optional.Absent) never equals a
    // Present value, including Present wrapping a value.
    if (loggingSchema != other.loggingSchema) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = loggingSchema.hashCode()

  override fun toString(): String =
      "AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(base=${loggingSchema})"
}
