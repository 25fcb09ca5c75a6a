package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPPlayer_SuggestHandleOutcome {
  companion object {
    /**
     * Union of three member object types, each reached through its companion accessor.
     */
    val type: UnionType = UnionType(
    name = "NGPPlayer_SuggestHandleOutcome",
    SuggestedHandle.type,
    SuggestHandleThottledErrorType.type,
    HandleSuggestionsPoolExhaustedError.type
    )

  }
}
