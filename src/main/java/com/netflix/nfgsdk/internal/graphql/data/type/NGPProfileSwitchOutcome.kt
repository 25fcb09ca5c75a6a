package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPProfileSwitchOutcome {
    companion object {
        /**
         * Schema union NGPProfileSwitchOutcome; a result is one of these three member types.
         */
        private val outcomeType = UnionType(
            "NGPProfileSwitchOutcome",
            ProfileSwitchSuccessTypes.type,
            ProfileSwitchFailure.type,
        )

        val type: UnionType
            get() = outcomeType

    }
}
