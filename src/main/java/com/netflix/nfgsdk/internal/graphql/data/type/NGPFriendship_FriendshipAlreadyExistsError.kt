package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * An error object type identified by its schema name, with no interfaces declared.
 */
class NGPFriendship_FriendshipAlreadyExistsError {
    companion object {
        /**
         * Object type identification meta information
         */
        val type: ObjectType = ObjectType.Builder(name = "NGPFriendship_FriendshipAlreadyExistsError")
            .build()
    }
}
