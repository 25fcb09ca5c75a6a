/*
 * Input holding an optional base button configuration, omitted while Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesAddToListButtonInput(
  val base: Optional<PinotCapabilitiesButtonBaseInput?> = Optional.Absent
)
