package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAppStoreSheetAction {
    companion object {
        /**
         * Reading these interfaces initializes the dumpEvent and PinotTrackable companions
         * before this type is built.
         */
        private val eventEndType = ObjectType.Builder("PinotNavigateToAppStoreSheetAction").interfaces(listOf(
            PinotBaseAction.type, PinotTrackable.type
        )).build()

        val type: ObjectType get() {
            return eventEndType
        }
    }
}
