/*
 * Builds the descriptor for object type NGPPlayerNotFoundError, which implements NGPErrorOutcome,
 * so it can stand where that interface is expected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class PlayerNotFoundError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name =
        "NGPPlayerNotFoundError").interfaces(listOf(NGPErrorOutcome.type)).build()
  }
}
