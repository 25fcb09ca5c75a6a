package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PromoVideo {
  companion object {
    /**
     * Declares no interfaces, so only fragments on this exact type match it.
     */
    val type: ObjectType = ObjectType.Builder("PromoVideo").build()

  }
}
