/*
 * Declares the GraphQL interface type NGP_FeatureFlag, which has no parent interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class NGPFeatureFlagType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("NGP_FeatureFlag").build()
  }
}
