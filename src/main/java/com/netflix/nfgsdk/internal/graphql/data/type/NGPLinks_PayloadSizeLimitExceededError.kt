/*
 * Describes the GraphQL object type NGPLinks_PayloadSizeLimitExceededError, which implements
 * NGPErrorOutcome so it can be matched as a generic error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPLinks_PayloadSizeLimitExceededError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPLinks_PayloadSizeLimitExceededError")
      .interfaces(listOf(NGPErrorOutcome.type))
      .build()
  }
}
