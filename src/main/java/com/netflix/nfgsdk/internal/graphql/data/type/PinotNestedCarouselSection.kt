package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotNestedCarouselSection {
  public companion object {
    /**
     * Three interfaces listed; the list must stay in step with the server schema.
     */
    public val type: ObjectType = ObjectType.Builder("PinotNestedCarouselSection")
        .interfaces(listOf(Node.type, PinotBaseSection.type,
            PinotEntityCollectionSection.type))
        .build()
  }
}
