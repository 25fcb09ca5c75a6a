/*
 * Declares a union of the success and failure object types, so a token-creation result is typed as
 * one of the two.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Union type for token creation outcome.
 */
public class CreateGamingWebSocketAccessTokenOutcome {
  public companion object {
    public val type: UnionType = UnionType(
      "NGPCreateGamingWebSocketAccessTokenOutcome",
      CreateGamingWebSocketAccessTokenSuccessType.type,
      CreateGamingWebSocketAccessTokenFailure.type
    )
  }
}
