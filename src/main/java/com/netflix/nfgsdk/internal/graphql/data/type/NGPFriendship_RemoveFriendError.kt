/*
 * Registers the schema object type NGPFriendship_RemoveFriendError by name alone, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_RemoveFriendError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendError").build()
    }
}
