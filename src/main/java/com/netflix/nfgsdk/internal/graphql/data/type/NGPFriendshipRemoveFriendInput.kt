/*
 * Input naming, by the required playerId, the friend to remove.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPFriendshipRemoveFriendInput(
  val playerId: String,
)
