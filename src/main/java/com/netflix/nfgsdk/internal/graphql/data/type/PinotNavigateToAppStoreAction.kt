package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAppStoreAction {
    companion object {
        /**
         * Lists the same two interfaces as PinotNavigateToAppStoreSheetAction and differs only in the type name.
         */
        private val eventStartType = ObjectType.Builder("PinotNavigateToAppStoreAction").interfaces(listOf(
            PinotBaseAction.type, PinotTrackable.type
        )).build()

        val type: ObjectType get() {
            return eventStartType
        }
    }
}
