package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSocial_Evidence {
  companion object {
    /**
     * Declares no interfaces. It is built once with the companion, then reused.
     */
    private val objectType: ObjectType = ObjectType.Builder("NGPSocial_Evidence").build()

    val type: ObjectType get() = objectType
  }
}
