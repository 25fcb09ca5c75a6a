/*
 * Declares the GraphQL object type GameModerationResponse, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GameModerationResponseType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GameModerationResponse").build()
  }
}
