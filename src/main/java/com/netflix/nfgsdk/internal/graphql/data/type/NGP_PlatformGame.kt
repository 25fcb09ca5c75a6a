package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGP_PlatformGame {
  companion object {
    /**
     * Schema object descriptor with a name only and no interfaces.
     */
    public val type: ObjectType =
        ObjectType.Builder(name = "NGP_PlatformGame").build()
  }
}
