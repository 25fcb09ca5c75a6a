package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgress_SizeLimitExceededError {

    companion object {

        /**
         * Implements onNetworkError's interface and is a member of the NGPProgress_SaveSlotOutcome
         * union.
         */
        private val sizeLimitExceededErrorType =
            ObjectType.Builder(name = "NGPProgress_SizeLimitExceededError")
                .interfaces(listOf(NGPErrorOutcome.type))
                .build()

        val type: ObjectType
            get() = sizeLimitExceededErrorType
    }
}
