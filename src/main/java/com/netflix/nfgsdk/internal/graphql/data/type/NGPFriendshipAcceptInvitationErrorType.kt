/*
 * Declares the GraphQL object type NGPFriendship_AcceptInvitationError as one shared descriptor
 * that lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPFriendshipAcceptInvitationErrorType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPFriendship_AcceptInvitationError").build()
  }
}
