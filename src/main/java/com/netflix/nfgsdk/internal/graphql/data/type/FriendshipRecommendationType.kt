/*
 * Wraps one ObjectType named NGPFriendship_Recommendation, with no interfaces. The private field
 * is built when the companion initializes and is exposed read-only through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FriendshipRecommendationType {
    companion object {
        private val friendshipRecommendationType: ObjectType = ObjectType.Builder(
            name = "NGPFriendship_Recommendation"

            ).build()

        val type: ObjectType get() {
            return friendshipRecommendationType
        }
    }
}
