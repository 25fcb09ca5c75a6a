/*
 * Describes the GraphQL object type UPISetHandleSuccess with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPISetHandleSuccess {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UPISetHandleSuccess").build()
  }
}
