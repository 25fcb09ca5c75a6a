package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GameplayStop {
  public companion object {
    /**
     * Uses the same three-interface list as PinotNavigateToGameUpdateAction.
     */
    public val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction")
        .interfaces(listOf(dumpEvent.CompositeMetrics.set(), RenderNavigationLevel.getMetric.getMetric(),
            SelectProfileCommand.diff.putMetric()))
        .build()
  }
}
