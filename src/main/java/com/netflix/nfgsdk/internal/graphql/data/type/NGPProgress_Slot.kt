package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgress_Slot {

    companion object {

        /**
         * Schema object NGPProgress_Slot, a member of the NGPProgress_FetchSlotOutcome union.
         */
        private val progressSlotType = ObjectType.Builder(name = "NGPProgress_Slot").build()

        val type: ObjectType
            get() = progressSlotType
    }
}
