/*
 * Declares the NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError GraphQL object type descriptor as a
 * companion constant, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerToBeBlockedNotFoundErrorType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build()
  }
}
