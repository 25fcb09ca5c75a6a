package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input for the AddPlayerBlock operation.
 */
public data class AddPlayerBlockInput(
  public val playerId: String
) {
  /**
   * The text names the GraphQL input type and prints the playerId in full.
   */
  override fun toString(): String = "NGPPlayerPrivacy_AddPlayerBlockInput(playerId=$playerId)"
}
