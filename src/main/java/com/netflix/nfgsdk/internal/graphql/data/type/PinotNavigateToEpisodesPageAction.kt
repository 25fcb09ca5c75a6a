package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToEpisodesPageAction {

    companion object {
        /**
         * Three interfaces. The collection and friends actions declare only the first two.
         */
        private val navigateToEpisodesPageAction : ObjectType = ObjectType.Builder("PinotNavigateToEpisodesPageAction").interfaces(listOf(PinotBaseAction.type, PinotTrackable.type, PinotUnifiedEntityAction.type)).build()

        val type: ObjectType get() {
            return navigateToEpisodesPageAction
        }
    }
}
