/*
 * Apollo descriptor of a GraphQL error object type whose only interface is NGPErrorOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgress_SlotConflictError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_SlotConflictError")
        .interfaces(listOf(NGPErrorOutcome.type)).build()
  }
}
