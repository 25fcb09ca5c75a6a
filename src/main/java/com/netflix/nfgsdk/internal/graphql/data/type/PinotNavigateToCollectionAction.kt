package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToCollectionAction {
    companion object {
        /**
         * Declares two interfaces, leaving out the PinotUnifiedEntityAction one that the episodes
         * action includes.
         */
        private val navigateToCollectionAction : ObjectType = ObjectType.Builder("PinotNavigateToCollectionAction").interfaces(listOf(PinotBaseAction.type, PinotTrackable.type)).build()

        val type: ObjectType get() {
            return navigateToCollectionAction
        }
    }
}
