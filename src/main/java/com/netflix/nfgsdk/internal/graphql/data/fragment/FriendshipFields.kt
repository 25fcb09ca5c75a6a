/*
 * Holds a fragment result whose friendship carries one status, typed through the aliased
 * NGPFriendship_FriendshipStatus enum.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus

data class FriendshipFields(
  val friendship: Friendship
) : Fragment.Data {
  data class Friendship(
    val status: FriendshipStatus
  )
}
