package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getAllSnapshotsToSend {
  companion object getMetric {
    /**
     * Union of eleven member types, passed after the name. Adding a member means adding its
     * accessor here.
     */
    private val type: UnionType = UnionType(
    name = "PinotButton",
    LegacyNetflixAccessTokenGet.CompositeMetrics.diff(),
    shouldSample.set.diff(),
    ServePlayerAutoGenHandle.getMetric.CompositeMetrics(),
    PlayerAccessCheckError.CompositeMetrics.getMetric(),
    PlayerAccessGuestTransferError.CompositeMetrics.diff(),
    Navigate.CompositeMetrics.set(),
    SocialGetPresenceStart.putMetric.putMetric(),
    Selected.set.getMetric(),
    CpuMetricsCollector.set.set(),
    InGameEventBase.putMetric.diff(),
    getPath.putMetric.putMetric()
    )

    fun getMetric(): UnionType = type
  }
}
