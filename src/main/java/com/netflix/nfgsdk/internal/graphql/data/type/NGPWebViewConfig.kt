package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPWebViewConfig {
  public companion object {
    /**
     * Declares no interfaces, so only its own name string identifies it.
     */
    public val type: ObjectType = ObjectType.Builder("NGPWebViewConfig")
        .build()
  }
}
