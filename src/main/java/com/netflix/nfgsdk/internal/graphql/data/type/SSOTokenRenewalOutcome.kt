package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SSOTokenRenewalOutcome {
  companion object {
    /**
     * The union has exactly two member types, SSOTokenRenewed.type and SSOTokenNotRenewed.type.
     */
    val type = UnionType(
      "SSOTokenRenewalOutcome",
      SSOTokenRenewed.type,
      SSOTokenNotRenewed.type,
    )
  }
}
