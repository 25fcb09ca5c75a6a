/*
 * Describes the union NGPPlayerPrivacy_AddPlayerBlockOutcome as an Apollo UnionType with four
 * members: one success type and three error types, so an add-block result can be any of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AddPlayerBlockOutcomeTypes {
  companion object {
    private val addPlayerBlockOutcomeDefinition =
        UnionType("NGPPlayerPrivacy_AddPlayerBlockOutcome",
            NGPPlayerPrivacy_AddPlayerBlockSuccess.type, NGPPlayerPrivacy_SelfPlayerBlockError.type,
            NGPPlayerPrivacy_DuplicatePlayerBlockError.type, PlayerToBeBlockedNotFoundErrorType.type)

    val type: UnionType get() = addPlayerBlockOutcomeDefinition
  }
}
