/*
 * Declares the GraphQL interface type PinotCalloutsEntityContainer, which has no parent interfaces
 * listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PinotCalloutsEntityContainerType {
  public companion object {
    public val type: InterfaceType =
        InterfaceType.Builder("PinotCalloutsEntityContainer").build()
  }
}
