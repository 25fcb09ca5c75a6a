/*
 * Describes the GraphQL object type PinotNavigateToFriendsAction for Apollo, built once on
 * companion initialization with the PinotBaseAction and PinotTrackable interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToFriendsAction {


    companion object {
        /**
         * Its interface list matches PinotNavigateToCollectionAction exactly: the same two
         * entries.
         */
        private val navigateToFriendsAction : ObjectType = ObjectType.Builder("PinotNavigateToFriendsAction").interfaces(listOf(PinotBaseAction.type, PinotTrackable.type)).build()

        /**
         * A getter, so every read returns the same private instance.
         */
        val type: ObjectType get() {
            return navigateToFriendsAction
        }
    }
}
