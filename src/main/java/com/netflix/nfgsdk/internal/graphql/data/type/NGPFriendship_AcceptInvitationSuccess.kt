package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_AcceptInvitationSuccess {
  companion object {
    /**
     * Success member of the accept-invitation outcome union in NGPFriendship_AcceptInvitationOutcome.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess").build()
  }
}
