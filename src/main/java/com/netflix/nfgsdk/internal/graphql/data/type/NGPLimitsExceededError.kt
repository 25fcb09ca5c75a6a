package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The limits member of an access grant when the player is over a limit (its reason and message).
 * NgpAccessChecker matches the limits' __typename against type.name.
 */
class NGPLimitsExceededError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLimitsExceededError").build()
  }
}
