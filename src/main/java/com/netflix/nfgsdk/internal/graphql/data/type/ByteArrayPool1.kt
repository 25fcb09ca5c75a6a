package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ByteArrayPool1 {
  companion object {
    /**
     * Union fixed at exactly three member types, read once at first use.
     */
    private val type: UnionType = UnionType("NGPLinks_GenerateLinkOutcome", compare.diff.set(),
        setNetworkSpeedInBitsPerSecond.getMetric.CompositeMetrics(), mark.diff.set())

    fun type(): UnionType = type
  }
}
