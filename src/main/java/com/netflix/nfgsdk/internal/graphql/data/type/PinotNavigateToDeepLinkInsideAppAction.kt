package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes the schema object type named in the builder; the Kotlin class name is never used.
 */
public class PinotNavigateToDeepLinkInsideAppAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToDeepLinkInsideAppAction")
        .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type))
        .build()
  }
}
