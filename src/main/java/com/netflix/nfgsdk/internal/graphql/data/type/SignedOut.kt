package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignedOut {
  companion object {
    /**
     * Its single interface is also the first interface of SocialBlockStatusUpdated.
     */
    val type: ObjectType = ObjectType.Builder("PinotSectionEdge").interfaces(listOf(
        Node.type)).build()
  }
}
