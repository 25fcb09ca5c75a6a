package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Create-transfer-token result member for a session whose member information is not found.
 */
class MemberInfoNotFoundException {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("MemberInfoNotFoundException").build()

    fun type(): ObjectType = objectType
  }
}
