package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPPlayer_ResetPreferredLanguageOutcome {
  companion object {
    /**
     * An outcome resolves to exactly one of these two member types at a time.
     */
    private val unionType: UnionType = UnionType("NGPPlayer_ResetPreferredLanguageOutcome", ResetPreferredLanguageSuccess.type,
        NGPPlayer_ResetPreferredLanguageError.type)

    val type: UnionType get() = unionType
  }
}
