package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPVendPlayerAuthorizationCodeOutcome {
  companion object {
    /**
     * These two are the only concrete types this outcome can resolve to.
     */
    private val unionType: UnionType = UnionType("NGPVendPlayerAuthorizationCodeOutcome",
        NGPVendPlayerAuthorizationCodeSuccessType.type, NGPVendPlayerAuthorizationCodeError.type)

    val type: UnionType get() = unionType
  }
}
