/*
 * Declares the GraphQL object type NGPCurrentPlayer, which implements the Node interface, as one
 * shared descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class NGPCurrentPlayerType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPCurrentPlayer").interfaces(listOf<InterfaceType>(Node.type))
        .build()
  }
}
