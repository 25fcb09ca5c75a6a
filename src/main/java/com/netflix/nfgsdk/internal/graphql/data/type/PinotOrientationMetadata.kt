package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotOrientationMetadata {
  public companion object {
    /**
     * Plain object type with no interfaces; matched only by its exact name.
     */
    public val type: ObjectType = ObjectType.Builder("PinotOrientationMetadata")
        .build()
  }
}
