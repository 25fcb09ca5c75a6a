package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class NGPFriendship {
  companion object {
    /**
     * NGPFriendship implements two interfaces, both obtained from calls, not companion type
     * fields.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship").interfaces(listOf<InterfaceType>(NodeInterfaceType.type, NotificationAwareNodeType.type)).build()
  }
}
