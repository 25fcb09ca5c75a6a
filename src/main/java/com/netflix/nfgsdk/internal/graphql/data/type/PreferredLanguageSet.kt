package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageSet {
    companion object {
        /**
         * Uses the same three interfaces as PreferredLanguageResetCached, in the same order.
         */
        val type: ObjectType = ObjectType.Builder("PinotEntityShareAction").interfaces(
            listOf(PinotBaseAction.type,
            RenderNavigationLevel.type,
            SelectProfileCommand.type)).build()
    }
}
