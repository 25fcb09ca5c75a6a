package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Member of the create-transfer-token result that carries the token. TransferRequest matches the
 * response's __typename against type().name.
 */
class TransferStatus {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("TransferStatus").build()

    fun type(): ObjectType = objectType
  }
}
