package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Create-transfer-token result member for a transfer the server does not allow.
 */
class TransferForbiddenException {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("TransferForbiddenException").build()

    fun type(): ObjectType = objectType
  }
}
