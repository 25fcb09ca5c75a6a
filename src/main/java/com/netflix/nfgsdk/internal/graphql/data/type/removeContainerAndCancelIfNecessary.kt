package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class removeContainerAndCancelIfNecessary {
  companion object {
    /**
     * An outcome resolves to exactly one of these two member types at a time.
     */
    private val unionType: UnionType = UnionType("NGPPlayer_ResetPreferredLanguageOutcome", ResetPreferredLanguageSuccess.type,
        ImageLoader4.type)

    val type: UnionType get() = unionType
  }
}
