/*
 * Carries an optional section-treatment base; a no-argument instance omits it from the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEmptySectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput> = Optional.Absent,
) {
  override fun toString(): String = "PinotCapabilitiesEmptySectionTreatmentInput(base=$base)"
}
