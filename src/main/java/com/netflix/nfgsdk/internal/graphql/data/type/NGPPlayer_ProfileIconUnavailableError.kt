package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayer_ProfileIconUnavailableError {
  companion object {
    /**
     * Error member of NGPPlayer_ProfileIconOutcome, listed in NGPPlayer_ProfileIconOutcome's union.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError").build()
  }
}
