package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class RequestQueueRequestFilter {
  companion object {
    /**
     * Five members: success, invitation not found, friendship limit error, and two from calls.
     */
    val type: UnionType = UnionType("NGPFriendship_AcceptInvitationOutcome", ResponseErrorListener.type, ResponseDelivery.type, ResponseListener.type, NGPFriendshipAcceptInvitationErrorType.type, AssociatedPlayerFriendshipLimitErrorType.type)
  }
}
