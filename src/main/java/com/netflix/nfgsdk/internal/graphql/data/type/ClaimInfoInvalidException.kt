package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Create-transfer-token result member for claim information the server rejects.
 */
class ClaimInfoInvalidException {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("ClaimInfoInvalidException").build()

    fun type(): ObjectType = objectType
  }
}
