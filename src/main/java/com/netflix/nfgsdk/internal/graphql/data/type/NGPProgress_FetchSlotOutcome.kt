/*
 * Describes the schema union NGPProgress_FetchSlotOutcome, built once and privately when the
 * companion loads, from three member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPProgress_FetchSlotOutcome {

    companion object {

        /**
         * The setErrorImageResId and drawableStateChanged types are also members of
         * NGPProgress_SaveSlotOutcome.
         */
        private val fetchSlotOutcomeType = UnionType(
            "NGPProgress_FetchSlotOutcome",
            NGPProgress_Slot.type,
            NGPProgress_SlotNotFoundError.type,
            NGPProgressValidationError.type,
        )

        /**
         * Each read hands back that one stored UnionType instead of building a new one.
         */
        val type: UnionType
            get() = fetchSlotOutcomeType
    }
}
