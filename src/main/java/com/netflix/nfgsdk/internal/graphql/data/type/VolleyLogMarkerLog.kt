package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class VolleyLogMarkerLog {
  companion object putMetric {
    /**
     * Three member types, each read from its companion when this union is first built.
     */
    private val unionType: UnionType = UnionType("NGPFriendship_RejectInvitationOutcome", buildMessage.set.getMetric(), ResponseDelivery.getMetric.putMetric(), RejectInvitationErrorType.getMetric.getMetric())

    fun putMetric(): UnionType = unionType
  }
}
