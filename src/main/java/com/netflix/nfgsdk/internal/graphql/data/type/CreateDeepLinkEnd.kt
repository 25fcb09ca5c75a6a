package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CreateDeepLinkEnd {

    companion object {
        /**
         * Three interfaces. The collection and friends actions declare only the first two.
         */
        private val navigateToEpisodesPageAction : ObjectType = ObjectType.Builder("PinotNavigateToEpisodesPageAction").interfaces(listOf(dumpEvent.CompositeMetrics.set(), RenderNavigationLevel.getMetric.getMetric(), SelectProfileCommand.diff.putMetric())).build()

        fun navigateToEpisodesPageActionType() : ObjectType {
            return navigateToEpisodesPageAction
        }
    }
}
