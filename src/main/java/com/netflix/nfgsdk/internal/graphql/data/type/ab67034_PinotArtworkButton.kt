package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034_PinotArtworkButton {

    companion object {
        /**
         * The type name is used as written, including its lowercase prefix.
         */
        private val artworkButton : ObjectType = ObjectType.Builder("ab67034_PinotArtworkButton").build()

        val type: ObjectType get() {
            return artworkButton
        }
    }
}
