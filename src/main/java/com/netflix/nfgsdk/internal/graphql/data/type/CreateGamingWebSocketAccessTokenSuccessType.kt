/*
 * Holds the ObjectType for NGPCreateGamingWebSocketAccessTokenSuccess, which declares no
 * interfaces. It is built once when the companion first loads, and type returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CreateGamingWebSocketAccessTokenSuccessType {
    companion object {
        private val createGamingWebSocketAccessTokenSuccessType: ObjectType = ObjectType.Builder(
            name = "NGPCreateGamingWebSocketAccessTokenSuccess"

            ).build()

        val type: ObjectType get() {
            return createGamingWebSocketAccessTokenSuccessType
        }
    }
}
