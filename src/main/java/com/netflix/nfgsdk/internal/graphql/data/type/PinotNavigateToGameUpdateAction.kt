package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotNavigateToGameUpdateAction {
  public companion object {
    /**
     * Three interfaces listed here; the list must match what the server schema declares.
     */
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToGameUpdateAction")
        .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type,
            PinotUnifiedEntityAction.type))
        .build()
  }
}
