package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingHawkinsButton {

    companion object {

        /**
         * Schema object PinotMessagingHawkinsButton, built with no fields or interfaces.
         */
        private val messagingHawkinsButtonType = ObjectType.Builder(name = "PinotMessagingHawkinsButton").build()

        val type: ObjectType
            get() = messagingHawkinsButtonType
    }
}
