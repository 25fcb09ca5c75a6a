package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Lists the eight member object types of NGPFriendship_SendInvitationOutcome; a returned outcome's
 * __typename tells which member applies.
 */
class NGPFriendship_SendInvitationOutcome {
  companion object {
    /**
     * One of the possible outcomes for the `NGPFriendship_SendInvitation` mutation that sends a friend
     * 	invitation.
     */
    val type: UnionType = UnionType("NGPFriendship_SendInvitationOutcome", FriendshipSendInvitationSuccessType.type,
        SendInvitationErrorType.type,
        NGPFriendship_FriendshipAlreadyExistsError.type, NGPFriendship_InvitedPlayerBlockedError.type,
        NGPFriendship_InvitedPlayerNotFoundError.type, NGPFriendship_CurrentPlayerFriendshipLimitError.type,
        DuplicateInvitationErrorType.type,
        AssociatedPlayerFriendshipLimitErrorType.type)
  }
}
