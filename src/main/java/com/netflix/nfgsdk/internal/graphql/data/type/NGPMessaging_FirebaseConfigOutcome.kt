package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPMessaging_FirebaseConfigOutcome {
  companion object {
    /**
     * Only these two member types can appear where this outcome is returned.
     */
    private val unionType: UnionType = UnionType("NGPMessaging_FirebaseConfigOutcome", FirebaseConfigType.type,
        FirebaseConfigNotFoundError.type)

    val type: UnionType get() = unionType
  }
}
