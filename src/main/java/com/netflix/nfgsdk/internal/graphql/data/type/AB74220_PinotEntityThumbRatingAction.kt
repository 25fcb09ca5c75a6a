package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74220_PinotEntityThumbRatingAction {

    companion object {
        /**
         * Declares the same three interfaces, in the same order, as the navigate-to-episodes
         * action in PinotNavigateToEpisodesPageAction.
         */
        private val entityThumbRatingAction : ObjectType = ObjectType.Builder("AB74220_PinotEntityThumbRatingAction").interfaces(listOf(PinotBaseAction.type, PinotTrackable.type, PinotUnifiedEntityAction.type)).build()

        val type: ObjectType get() {
            return entityThumbRatingAction
        }
    }
}
