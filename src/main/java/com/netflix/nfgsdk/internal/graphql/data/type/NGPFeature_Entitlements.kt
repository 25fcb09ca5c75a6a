/*
 * Describes the GraphQL object type NGPFeature_Entitlements with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPFeature_Entitlements {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPFeature_Entitlements").build()
  }
}
