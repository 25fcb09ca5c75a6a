/*
 * Describes schema object NGPProgress_ValidationError as implementing NGPErrorOutcome; it is also
 * one of the four members of the NGPProgressDeleteSlotOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgressValidationError {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPProgress_ValidationError")
        .interfaces(
        listOf(NGPErrorOutcome.type)
      )
        .build()

    val type: ObjectType get() = typeValue
  }
}
