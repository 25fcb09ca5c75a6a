/*
 * Defines the remove-player-block outcome union, whose two possible member types are a success
 * type and a not-found error type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class RemovePlayerBlockOutcomeType {
  companion object {
    val type: UnionType = UnionType(
        "NGPPlayerPrivacy_RemovePlayerBlockOutcome",
        NGPPlayerPrivacy_RemovePlayerBlockSuccess.type, PlayerBlockNotFoundErrorType.type
        )
  }
}
