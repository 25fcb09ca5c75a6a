package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_InvitationNotFoundError {
  companion object {
    /**
     * Not-found error member of the accept-invitation union in NGPFriendship_AcceptInvitationOutcome.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitationNotFoundError").build()
  }
}
