/*
 * ObjectType descriptor for NGPPublicUserNotFoundError, declared as implementing the interface
 * described by ErrorOutcome.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PublicUserNotFoundErrorType {
  companion object {
    val type = ObjectType.Builder(name = "NGPPublicUserNotFoundError")
        .interfaces(listOf(ErrorOutcome.type)).build()
  }
}
