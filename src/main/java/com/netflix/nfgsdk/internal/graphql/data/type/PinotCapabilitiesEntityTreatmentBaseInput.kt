/*
 * Lists the entity kinds a client can handle; both the list and each of its elements may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEntityTreatmentBaseInput(
  val canHandleEntityKinds: Optional<List<PinotEntityKind?>?> = Optional.Absent,
) {
  override fun toString(): String =
      "PinotCapabilitiesEntityTreatmentBaseInput(canHandleEntityKinds=$canHandleEntityKinds)"
}
