/*
 * Exposes the Apollo ObjectType descriptor for the GraphQL object
 * NGPFriendship_DuplicateInvitationError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DuplicateInvitationErrorType {
  companion object {
    val type = ObjectType.Builder(name = "NGPFriendship_DuplicateInvitationError").build()
  }
}
