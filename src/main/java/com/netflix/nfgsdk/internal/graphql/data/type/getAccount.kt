package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getAccount {
  companion object CompositeMetrics {
    /**
     * Declares a single interface, taken from readFileUrlToByteArray's companion accessor.
     */
    private val type: ObjectType =
        ObjectType.Builder("NGPFriendship_SentInvitation").interfaces(listOf(readFileUrlToByteArray.diff.diff())).build()

    fun CompositeMetrics(): ObjectType = type
  }
}
