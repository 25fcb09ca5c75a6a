/*
 * ObjectType descriptor for NGPPublicUser, declared as implementing the interface described by
 * Node.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PublicUserType {
  companion object {
    val type = ObjectType.Builder(name = "NGPPublicUser")
        .interfaces(listOf(Node.type)).build()
  }
}
