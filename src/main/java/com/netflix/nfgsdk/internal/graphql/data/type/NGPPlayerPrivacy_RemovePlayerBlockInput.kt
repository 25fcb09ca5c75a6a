/*
 * Input carrying one required, non-null playerId value for RemovePlayerBlock.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPPlayerPrivacy_RemovePlayerBlockInput(
  val playerId: String,
)
