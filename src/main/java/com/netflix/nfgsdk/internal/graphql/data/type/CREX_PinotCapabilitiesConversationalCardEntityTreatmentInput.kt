/*
 * Input with one optional base field, where the Absent default leaves the field out entirely
 * instead of sending Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
)
