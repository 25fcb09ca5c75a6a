/*
 * Exposes the Apollo ObjectType descriptor for the GraphQL object
 * NGPFriendship_AssociatedPlayerFriendshipLimitError, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AssociatedPlayerFriendshipLimitErrorType {
  companion object {
    val type = ObjectType.Builder(name = "NGPFriendship_AssociatedPlayerFriendshipLimitError")
        .build()
  }
}
