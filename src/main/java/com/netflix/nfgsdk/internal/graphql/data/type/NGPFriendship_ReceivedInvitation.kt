package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Object type NGPFriendship_ReceivedInvitation.
 */
public class NGPFriendship_ReceivedInvitation {
  public companion object {
    /**
     * Listing both interfaces lets selections on FriendshipInvitation or FriendshipEntity match
     * this type.
     */
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_ReceivedInvitation").interfaces(listOf<InterfaceType>(NodeInterfaceType.type, NotificationAwareNodeType.type)).build()
  }
}
