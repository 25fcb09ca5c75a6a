/*
 * Declares the GraphQL object type NGPAuthenticatedUser, which implements the Node interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAuthenticatedUser {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAuthenticatedUser")
      .interfaces(listOf(Node.type)).build()

  }
}
