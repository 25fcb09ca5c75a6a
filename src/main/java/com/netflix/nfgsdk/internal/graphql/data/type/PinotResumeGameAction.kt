package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares two interfaces that no other type here uses.
 */
class PinotResumeGameAction {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotResumeGameAction")
            .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type))
            .build()
    }
}
