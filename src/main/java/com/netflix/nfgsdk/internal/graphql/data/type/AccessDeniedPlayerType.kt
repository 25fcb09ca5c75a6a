/*
 * Describes the GraphQL object type NGPAccessDeniedPlayer, declared as implementing the interface
 * held in Node.type. It is built once as an ObjectType when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AccessDeniedPlayerType {
    companion object {
        private val accessDeniedPlayerType: ObjectType = ObjectType.Builder(
            name = "NGPAccessDeniedPlayer"
            ).interfaces(listOf(
            Node.type
            
        )).build()

        val type: ObjectType get() {
            return accessDeniedPlayerType
        }
    }
}
