package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_SentInvitation {
  companion object {
    /**
     * Declares a single interface, taken from readFileUrlToByteArray's companion accessor.
     */
    val type: ObjectType =
        ObjectType.Builder("NGPFriendship_SentInvitation").interfaces(listOf(NodeInterfaceType.type)).build()

  }
}
