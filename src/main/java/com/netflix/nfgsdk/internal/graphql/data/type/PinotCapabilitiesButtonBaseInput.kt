/*
 * Input object listing which navigation actions a button can handle; it defaults to Absent, so the
 * field is omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesButtonBaseInput(
  val canHandleActions: Optional<List<NavigationAction>?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesButtonBaseInput(canHandleActions=$canHandleActions)"
}
