package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares one interface, the same one that SessionCanceled and SessionTracked list first.
 */
class SessionEnded {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "PinotSuggestionEntityTreatment")
            .interfaces(listOf(reportOnStartSession.type))
            .build()
    }
}
