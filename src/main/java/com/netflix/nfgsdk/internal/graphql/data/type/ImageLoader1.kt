package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * The outcome is NGPPlayer_ProfileIcon or NGPPlayer_ProfileIconUnavailableError, taken from
 * ImageLoader2 and ImageLoader3.
 */
class ImageLoader1 {
  companion object {
    /**
     * Represents the possible outcomes of the NGPPlayer_ProfileIcon query.
     */
    val type: UnionType = UnionType("NGPPlayer_ProfileIconOutcome", ImageLoader2.type,
        ImageLoader3.type)
  }
}
