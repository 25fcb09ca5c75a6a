/*
 * Exposes one ObjectType for the GraphQL object NGPAccessDeniedError, declared without any
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AccessDeniedErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPAccessDeniedError").build()
  }
}
