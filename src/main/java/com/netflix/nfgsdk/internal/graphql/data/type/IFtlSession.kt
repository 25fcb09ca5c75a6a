package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Lists the eight member object types of NGPFriendship_SendInvitationOutcome; a returned outcome's
 * __typename tells which member applies.
 */
class IFtlSession {
  companion object Types {
    /**
     * One of the possible outcomes for the `NGPFriendship_SendInvitation` mutation that sends a friend
     * 	invitation.
     */
    val type: UnionType = UnionType("NGPFriendship_SendInvitationOutcome", invalidateAuthToken.diff.diff(),
        onErrorResponse.set.diff(),
        ServerError.getMetric.diff(), TimeoutError.CompositeMetrics.set(),
        VolleyLog.putMetric.CompositeMetrics(), ResponseListener.putMetric.getMetric(),
        onResponse.getMetric.diff(),
        onRequestFinished.putMetric.diff())
  }
}
