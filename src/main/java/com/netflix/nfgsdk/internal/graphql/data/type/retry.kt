package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class retry {
  companion object {
    /**
     * Extends three interfaces, so any object implementing BaseGame must implement those as well.
     */
    private val interfaceType: InterfaceType = InterfaceType.Builder("BaseGame").interfaces(listOf(removeContext.type,
        FriendshipStatusAsync.type, ContextListener.type)).build()

    val type: InterfaceType get() = interfaceType
  }
}
