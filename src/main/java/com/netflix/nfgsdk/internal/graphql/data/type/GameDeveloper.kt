/*
 * Describes the GraphQL object type GameDeveloper as a schema descriptor that names no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Represents a game developer
 */
public class GameDeveloper {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GameDeveloper").build()
  }
}
