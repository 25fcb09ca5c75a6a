package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPageRefreshAction {
  public companion object {
    /**
     * The name string is the schema typename; the Kotlin class name plays no part.
     */
    public val type: ObjectType = ObjectType.Builder("PinotPageRefreshAction")
        .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type))
        .build()
  }
}
