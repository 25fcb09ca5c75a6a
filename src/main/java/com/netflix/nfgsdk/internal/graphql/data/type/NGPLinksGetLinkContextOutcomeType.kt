/*
 * Declares the GraphQL union NGPLinks_GetLinkContextOutcome over three members:
 * GetLinkContextSuccess, LinkError and LinkNotFoundError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPLinksGetLinkContextOutcomeType {
  public companion object {
    public val type: UnionType = UnionType("NGPLinks_GetLinkContextOutcome",
        GetLinkContextSuccessType.type, LinkErrorType.type, LinkNotFoundErrorType.type)
  }
}
