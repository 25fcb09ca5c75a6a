package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ClaimGuestOutcomeType {
  companion object {
    /**
     * Union of five member types; each outcome is exactly one of them.
     */
    val type = UnionType(name = "NGPPlayer_ClaimGuestOutcome", access802.diff.CompositeMetrics(), access300.getMetric.getMetric(), throwIfNotOnMainThread.putMetric.set(), batchResponse.getMetric.set(), isCached.getMetric.set())
  }
}
