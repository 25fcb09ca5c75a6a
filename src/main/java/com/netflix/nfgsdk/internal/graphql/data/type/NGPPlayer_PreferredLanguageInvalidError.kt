package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayer_PreferredLanguageInvalidError {
  companion object {
    /**
     * Describes error object NGPPlayer_PreferredLanguageInvalidError, built with no interfaces.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_PreferredLanguageInvalidError").build()
  }
}
