package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityShareAction {
    companion object {
        /**
         * Uses the same three interfaces as PinotEntityPlaybackAction, in the same order.
         */
        val type: ObjectType = ObjectType.Builder("PinotEntityShareAction").interfaces(
            listOf(PinotBaseAction.type,
            PinotTrackable.type,
            PinotUnifiedEntityAction.type)).build()
    }
}
