/*
 * Wraps one optional treatment base; the default Optional.Absent means no base value is sent at
 * all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CapabilitiesContinueWatchingSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesContinueWatchingSectionTreatmentInput(base=$base)"
}
