package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SignedInFailedWithErrors {
  companion object {
    /**
     * The first argument names the union; the twelve descriptors after it are its possible member
     * types, including SocialBlockStatusUpdated's object type.
     */
    val type: UnionType = UnionType("PinotSection", WebBridgeInit.getMetric.getMetric(),
        OpenView.set.getMetric(), PerformanceTraceReported.CompositeMetrics.getMetric(),
        ApiRequestCached.getMetric.CompositeMetrics(), SocialBlockStatusUpdated.type,
        SocialNotificationPresented.getMetric.set(), PreferredLanguageResetEnd.getMetric.putMetric(),
        PlayerAccessCheck.CompositeMetrics.set(), StatEventCompleted.putMetric.getMetric(), GameTermination.set.putMetric(),
        createMetrics.putMetric.getMetric(), readCoreStats.getMetric.set())
  }
}
