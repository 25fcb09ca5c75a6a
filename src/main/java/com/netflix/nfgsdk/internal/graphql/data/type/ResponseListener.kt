package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ResponseListener {
  companion object {
    /**
     * Friendship-limit error member of the accept-invitation union in RequestQueueRequestFilter.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError").build()
  }
}
