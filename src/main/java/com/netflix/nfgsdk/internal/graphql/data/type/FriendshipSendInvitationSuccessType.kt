/*
 * Exposes the Apollo ObjectType for schema type NGPFriendship_SendInvitationSuccess, built without
 * any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class FriendshipSendInvitationSuccessType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationSuccess").build()
  }
}
