package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPLinks_GenerateLinkOutcome {
  companion object {
    /**
     * Union fixed at exactly three member types, read once at first use.
     */
    val type: UnionType = UnionType("NGPLinks_GenerateLinkOutcome", NGPLinks_GenerateLinkSuccess.type,
        LinkErrorType.type, NGPLinks_PayloadSizeLimitExceededError.type)

  }
}
