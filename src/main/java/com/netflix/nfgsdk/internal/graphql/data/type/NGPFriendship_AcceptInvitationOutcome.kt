package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPFriendship_AcceptInvitationOutcome {
  companion object {
    /**
     * Five members: success, invitation not found, friendship limit error, and two from calls.
     */
    val type: UnionType = UnionType("NGPFriendship_AcceptInvitationOutcome", NGPFriendship_AcceptInvitationSuccess.type, NGPFriendship_InvitationNotFoundError.type, NGPFriendship_CurrentPlayerFriendshipLimitError.type, NGPFriendshipAcceptInvitationErrorType.type, AssociatedPlayerFriendshipLimitErrorType.type)
  }
}
