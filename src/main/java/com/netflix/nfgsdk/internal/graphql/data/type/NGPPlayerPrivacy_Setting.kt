package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes object NGPPlayerPrivacy_Setting, built with no interfaces.
 */
class NGPPlayerPrivacy_Setting {
  companion object {
    /**
     * Privacy settings for NGP.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_Setting").build()
  }
}
