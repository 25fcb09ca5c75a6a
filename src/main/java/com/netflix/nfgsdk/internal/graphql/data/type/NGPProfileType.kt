/*
 * Declares the GraphQL object type NGPProfile, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPProfileType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPProfile").build()
  }
}
