package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class JsonRequest {

    companion object {

        /**
         * Seven member types; JsonArrayRequest.type appears here but not in the fetch-slot outcome
         * union.
         */
        private val saveSlotOutcomeType = UnionType(
            "NGPProgress_SaveSlotOutcome",
            convertStreamToString.type,
            loadImageIfNecessary.type,
            setImageUrl.type,
            setErrorImageResId.type,
            setDefaultImageResId.type,
            JsonArrayRequest.type,
            drawableStateChanged.type,
        )

        val type: UnionType
            get() = saveSlotOutcomeType
    }
}
