package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PageInfo {
  companion object {
    /**
     * Plain object type with no interfaces, built once when the companion loads and then shared.
     */
    private val objectType: ObjectType = ObjectType.Builder("PageInfo").build()

    val type: ObjectType get() = objectType
  }
}
