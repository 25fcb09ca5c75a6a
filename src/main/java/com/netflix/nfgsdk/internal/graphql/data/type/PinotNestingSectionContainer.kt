package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PinotNestingSectionContainer {
  public companion object {
    /**
     * Interface descriptor: responses never report this name as their concrete typename.
     */
    public val type: InterfaceType = InterfaceType.Builder("PinotNestingSectionContainer")
        .build()
  }
}
