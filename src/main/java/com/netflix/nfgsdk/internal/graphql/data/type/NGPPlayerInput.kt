package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Optional.Absent, so an unset field is left out of NGPPlayerInput.
 */
data class NGPPlayerInput(
  /**
   * The unique identifier for the NGP Player.
   */
  val id: Optional<String?> = Optional.Absent,
  /**
   * The player handle of the NGP Player.
   */
  val handle: Optional<String?> = Optional.Absent
) {
  // Reports the GraphQL input type name.
  override fun toString(): String = "NGPPlayerInput(id=$id, handle=$handle)"
}
