/*
 * Describes the GraphQL object NGPLinks_LinkError, which implements NGPErrorOutcome, as an
 * ObjectType built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LinkErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPLinks_LinkError").interfaces(listOf(
        NGPErrorOutcome.type)).build()
  }
}
