package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class Video {
  companion object {
    /**
     * The argument name must match the schema argument named params.
     */
    val paramsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "params")
        .build()

    /**
     * The three listed parents let fragments on those interfaces also select Video.
     */
    val type = InterfaceType.Builder(name = "Video")
        .interfaces(listOf(PlaybackEntity.type, PromotableVideo.type,
            UnifiedEntity.type)).build()
  }
}
