/*
 * Describes the GraphQL object type NGPPlayerPrivacy_AddPlayerBlockSuccess as a descriptor that
 * names no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPPlayerPrivacy_AddPlayerBlockSuccess {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess").build()
  }
}
