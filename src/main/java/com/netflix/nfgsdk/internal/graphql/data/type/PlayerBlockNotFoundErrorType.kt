/*
 * Exposes the Apollo ObjectType descriptor for the GraphQL object
 * NGPPlayerPrivacy_PlayerBlockNotFoundError, built without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerBlockNotFoundErrorType {
  companion object {
    val type = ObjectType.Builder(name = "NGPPlayerPrivacy_PlayerBlockNotFoundError")
        .build()
  }
}
