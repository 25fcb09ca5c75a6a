/*
 * Declares this object type by its schema name alone, so it can be a member of the token-creation
 * outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type NGPCreateGamingWebSocketAccessTokenFailure.
 */
public class CreateGamingWebSocketAccessTokenFailure {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenFailure").build()
  }
}
