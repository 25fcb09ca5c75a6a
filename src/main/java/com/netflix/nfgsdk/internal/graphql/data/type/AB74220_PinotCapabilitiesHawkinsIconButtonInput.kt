/*
 * An input object with one field, base, which stays Optional.Absent unless a caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB74220_PinotCapabilitiesHawkinsIconButtonInput(
  val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent,
)
