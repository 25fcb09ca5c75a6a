/*
 * Has the same shape as the slot conflict error: one named object type that implements only
 * NGPErrorOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgress_SlotNotFoundError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_SlotNotFoundError")
        .interfaces(listOf(NGPErrorOutcome.type)).build()
  }
}
