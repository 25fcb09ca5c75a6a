/*
 * Describes a GraphQL union whose logout result is either NGPLogoutSuccessType or
 * NGPLogoutFailure.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPLogoutOutcome {
  public companion object {
    public val type: UnionType = UnionType("NGPLogoutOutcome", NGPLogoutSuccessType.type,
        NGPLogoutFailure.type)
  }
}
