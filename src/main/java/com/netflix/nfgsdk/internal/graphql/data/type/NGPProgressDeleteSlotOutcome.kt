/*
 * Describes union NGPProgress_DeleteSlotOutcome with four member object types; a value of this
 * union is exactly one of them, told apart by its __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPProgressDeleteSlotOutcome {
  companion object {
    private val typeValue: UnionType = UnionType("NGPProgress_DeleteSlotOutcome",
        NGPProgress_DeleteSlotSuccess.type, NGPProgress_SlotNotFoundError.type,
        NGPProgress_SlotConflictError.type, NGPProgressValidationError.type)

    val type: UnionType get() = typeValue
  }
}
