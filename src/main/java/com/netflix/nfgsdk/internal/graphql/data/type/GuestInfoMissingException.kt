package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Create-transfer-token result member for a session whose guest information is missing.
 */
class GuestInfoMissingException {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("GuestInfoMissingException").build()

    fun type(): ObjectType = objectType
  }
}
