/*
 * Holds a single ObjectType named NGPAccessToken with no interfaces. It is built once in the
 * companion, and type returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AccessTokenType {
    companion object {
        private val accessTokenType: ObjectType = ObjectType.Builder(
            name = "NGPAccessToken"

            ).build()

        val type: ObjectType get() {
            return accessTokenType
        }
    }
}
