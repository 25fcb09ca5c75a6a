package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getBitmap {
  companion object getMetric {
    /**
     * Union of three member object types, each reached through its companion accessor.
     */
    private val type: UnionType = UnionType(
    name = "NGPPlayer_SuggestHandleOutcome",
    access500.CompositeMetrics.CompositeMetrics(),
    access400.diff.CompositeMetrics(),
    putBitmap.diff.set()
    )

    fun set(): UnionType = type
  }
}
