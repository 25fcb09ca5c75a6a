package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Profile {
    companion object {
        /**
         * Built once when the companion initializes; set() returns that same instance on every
         * call.
         */
        private val profileType = ObjectType.Builder("Profile").interfaces(listOf(
            Node.type
        )).build()

        val type: ObjectType get() {
            return profileType
        }
    }
}
