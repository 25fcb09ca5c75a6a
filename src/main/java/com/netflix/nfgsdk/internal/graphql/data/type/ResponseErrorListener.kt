package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ResponseErrorListener {
  companion object {
    /**
     * Success member of the accept-invitation outcome union in RequestQueueRequestFilter.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess").build()
  }
}
