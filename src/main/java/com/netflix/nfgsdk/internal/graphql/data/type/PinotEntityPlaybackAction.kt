package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityPlaybackAction {
    companion object {
        /**
         * Implements three interfaces, so a fragment on any of them can match this type.
         */
        val type: ObjectType = ObjectType.Builder("PinotEntityPlaybackAction").interfaces(
            listOf(PinotBaseAction.type,
            PinotTrackable.type,
            PinotUnifiedEntityAction.type)).build()
    }
}
