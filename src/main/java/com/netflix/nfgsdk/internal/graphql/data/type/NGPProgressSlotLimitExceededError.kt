/*
 * Describes the NGPProgress_SlotLimitExceededError object type, which implements the
 * NGPErrorOutcome interface, built once and read through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgressSlotLimitExceededError {
  companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("NGPProgress_SlotLimitExceededError").interfaces(listOf(NGPErrorOutcome.type)).build()

    val type: ObjectType get() = objectType
  }
}
