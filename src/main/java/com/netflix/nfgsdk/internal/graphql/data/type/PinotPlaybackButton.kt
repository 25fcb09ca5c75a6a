/*
 * Supplies the Apollo ObjectType for PinotPlaybackButton, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPlaybackButton {

    companion object {

        /**
         * Schema object PinotPlaybackButton with no declared interfaces.
         */
        private val playbackButtonType = ObjectType.Builder(name = "PinotPlaybackButton").build()

        /**
         * The getter returns the one private instance and never builds again.
         */
        val type: ObjectType
            get() = playbackButtonType
    }
}
