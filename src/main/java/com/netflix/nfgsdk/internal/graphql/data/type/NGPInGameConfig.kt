package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPInGameConfig {
  companion object {
    /**
     * Declares no interfaces; diff() hands back this single prebuilt instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPInGameConfig").build()

  }
}
