package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ImageLoader3 {
  companion object {
    /**
     * Error member of NGPPlayer_ProfileIconOutcome, listed in ImageLoader1's union.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError").build()
  }
}
