package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * The outcome is NGPPlayer_ProfileIcon or NGPPlayer_ProfileIconUnavailableError, taken from
 * NGPPlayer_ProfileIcon and NGPPlayer_ProfileIconUnavailableError.
 */
class NGPPlayer_ProfileIconOutcome {
  companion object {
    /**
     * Represents the possible outcomes of the NGPPlayer_ProfileIcon query.
     */
    val type: UnionType = UnionType("NGPPlayer_ProfileIconOutcome", NGPPlayer_ProfileIcon.type,
        NGPPlayer_ProfileIconUnavailableError.type)
  }
}
