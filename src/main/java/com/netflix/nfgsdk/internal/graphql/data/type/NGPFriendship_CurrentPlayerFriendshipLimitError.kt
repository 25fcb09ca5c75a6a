package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_CurrentPlayerFriendshipLimitError {
  companion object {
    /**
     * Friendship-limit error member of the accept-invitation union in NGPFriendship_AcceptInvitationOutcome.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError").build()
  }
}
