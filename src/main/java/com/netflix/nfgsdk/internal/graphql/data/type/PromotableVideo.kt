package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PromotableVideo {
  public companion object {
    /**
     * Interface descriptor; result objects report the name of an implementing type instead.
     */
    public val type: InterfaceType = InterfaceType.Builder("PromotableVideo")
        .build()
  }
}
