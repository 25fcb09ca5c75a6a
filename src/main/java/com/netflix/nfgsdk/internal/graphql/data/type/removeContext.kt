package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class removeContext {
  companion object {
    /**
     * Declares no parent interfaces; other types list it among theirs instead, as retry does.
     */
    private val interfaceType: InterfaceType = InterfaceType.Builder("NrtsBillboardHiddenItemEntity").build()

    val type: InterfaceType get() = interfaceType
  }
}
