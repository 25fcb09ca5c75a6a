/*
 * Declares the GraphQL object type NGPFriendship_RejectInvitationSuccess as one shared descriptor
 * that lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPFriendshipRejectInvitationSuccessType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPFriendship_RejectInvitationSuccess").build()
  }
}
