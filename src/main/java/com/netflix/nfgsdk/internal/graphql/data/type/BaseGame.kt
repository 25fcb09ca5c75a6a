package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class BaseGame {
  companion object {
    /**
     * Extends three interfaces, so any object implementing BaseGame must implement those as well.
     */
    private val interfaceType: InterfaceType = InterfaceType.Builder("BaseGame").interfaces(listOf(NrtsBillboardHiddenItemEntity.type,
        PromotableVideo.type, UnifiedEntity.type)).build()

    val type: InterfaceType get() = interfaceType
  }
}
