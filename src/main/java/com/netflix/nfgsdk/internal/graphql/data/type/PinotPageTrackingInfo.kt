package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PinotPageTrackingInfo {
  public companion object {
    /**
     * Interface descriptor; it declares no parent interfaces of its own.
     */
    public val type: InterfaceType = InterfaceType.Builder("PinotPageTrackingInfo")
        .build()
  }
}
