/*
 * Provides the GraphQL object descriptor for PinotEntityAddToListAction, built once when its
 * companion initializes, so a fragment on any of its three listed interfaces can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEntityAddToListAction {
  public companion object {
    /**
     * Uses the same three-interface list as PinotNavigateToGameUpdateAction.
     */
    public val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction")
        .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type,
            PinotUnifiedEntityAction.type))
        .build()
  }
}
