/*
 * Holds one optional base treatment input, wrapped in Apollo's Optional so that an absent value is
 * distinct from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSuggestionEntityTreatmentInput private constructor(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?>
) {
  /**
   * The primary constructor is private, so outside callers build instances here, which sets base
   * to absent.
   */
  constructor() : this(Optional.absent())

  override fun toString(): String {
    return "PinotCapabilitiesSuggestionEntityTreatmentInput(base=${this.base})"
  }
}
