/*
 * Exposes the Apollo ObjectType named NGPAppQoeTrackingConfig, whose schema name differs from the
 * class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AppQoeTrackingConfigType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPAppQoeTrackingConfig").build()
  }
}
