/*
 * Declares the GraphQL object type NGP_GameSignupConfig, which lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPGameSignupConfigType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGP_GameSignupConfig").build()
  }
}
