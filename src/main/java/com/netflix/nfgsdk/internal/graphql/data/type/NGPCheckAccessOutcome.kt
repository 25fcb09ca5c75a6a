package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPCheckAccessOutcome {
  companion object {
    /**
     * Union NGPCheckAccessOutcome; its two members come from the calls after the name.
     */
    val type: UnionType = UnionType("NGPCheckAccessOutcome", NGPAccess.type, AccessDeniedErrorType.type)
  }
}
