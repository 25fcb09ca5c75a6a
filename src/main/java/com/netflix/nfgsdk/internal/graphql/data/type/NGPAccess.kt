/*
 * Describes the GraphQL object type NGPAccess, which declares that it implements the Node
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPAccess {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPAccess")
      .interfaces(listOf(Node.type))
      .build()
  }
}
