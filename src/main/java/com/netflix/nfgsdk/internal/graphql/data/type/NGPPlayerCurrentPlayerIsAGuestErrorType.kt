/*
 * Declares the GraphQL object type NGPPlayer_CurrentPlayerIsAGuestError as one shared descriptor
 * that lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPPlayerCurrentPlayerIsAGuestErrorType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPPlayer_CurrentPlayerIsAGuestError").build()
  }
}
