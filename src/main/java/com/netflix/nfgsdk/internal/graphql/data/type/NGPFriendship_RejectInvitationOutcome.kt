package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPFriendship_RejectInvitationOutcome {
  companion object {
    /**
     * Three member types, each read from its companion when this union is first built.
     */
    private val unionType: UnionType = UnionType("NGPFriendship_RejectInvitationOutcome", NGPFriendshipRejectInvitationSuccessType.type, NGPFriendship_InvitationNotFoundError.type, RejectInvitationErrorType.type)

    val type: UnionType get() = unionType
  }
}
