/*
 * Exposes the Apollo ObjectType descriptor for the GraphQL object
 * NGPFriendship_SendInvitationError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SendInvitationErrorType {
  companion object {
    val type = ObjectType.Builder(name = "NGPFriendship_SendInvitationError").build()
  }
}
