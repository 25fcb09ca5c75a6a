package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayer_ResetPreferredLanguageError {
  companion object {
    /**
     * Describes error object NGPPlayer_ResetPreferredLanguageError, built with no interfaces.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").build()
  }
}
