/*
 * Describes the schema union NGPProgress_SaveSlotOutcome, which lists success, conflict, limit,
 * not-found, checksum and validation members. The private value is built once when the companion
 * loads, and the getter only exposes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPProgress_SaveSlotOutcome {

    companion object {

        /**
         * Seven member types; NGPProgress_SizeLimitExceededError.type appears here but not in the fetch-slot outcome
         * union.
         */
        private val saveSlotOutcomeType = UnionType(
            "NGPProgress_SaveSlotOutcome",
            NGPProgress_SaveSlotSuccess.type,
            NGPProgress_SlotConflictError.type,
            NGPProgressSlotLimitExceededError.type,
            NGPProgress_SlotNotFoundError.type,
            NGPProgress_SnapshotChecksumError.type,
            NGPProgress_SizeLimitExceededError.type,
            NGPProgressValidationError.type,
        )

        /**
         * The first read loads this companion, which in turn reads every member's type before the
         * union is built.
         */
        val type: UnionType
            get() = saveSlotOutcomeType
    }
}
