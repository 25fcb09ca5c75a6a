package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCacheEntry {
  companion object putMetric {
    /**
     * Declares four interfaces. reportOnStartSession's accessor is also listed by flush,
     * flushPriorityEvent and fromLibcore.
     */
    private val type: ObjectType = ObjectType.Builder("IrmaTallPanelEntityTreatment").interfaces(listOf(changeToRedirectedUrl.diff.set(),
        getPostParamsEncoding.putMetric.diff(),
        endExclusiveAction.CompositeMetrics.set(),
        reportOnStartSession.putMetric.putMetric())).build()

    fun CompositeMetrics(): ObjectType = type
  }
}
