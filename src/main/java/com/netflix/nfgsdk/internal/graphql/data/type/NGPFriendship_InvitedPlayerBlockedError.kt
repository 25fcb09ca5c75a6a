package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPFriendship_InvitedPlayerBlockedError {
  public companion object {
    public val type: ObjectType

    init {
      // Built from the name alone; no interfaces are declared for it.
      val builder = ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError")
      type = builder.build()
    }
  }
}
