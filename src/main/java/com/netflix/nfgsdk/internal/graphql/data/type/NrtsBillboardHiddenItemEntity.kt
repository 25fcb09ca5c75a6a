package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class NrtsBillboardHiddenItemEntity {
  companion object {
    /**
     * Declares no parent interfaces; other types list it among theirs instead, as BaseGame does.
     */
    private val interfaceType: InterfaceType = InterfaceType.Builder("NrtsBillboardHiddenItemEntity").build()

    val type: InterfaceType get() = interfaceType
  }
}
