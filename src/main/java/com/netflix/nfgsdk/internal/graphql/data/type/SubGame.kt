package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SubGame {
  companion object {
    /**
     * An object type with no interfaces, identified only by its name.
     */
    val type = ObjectType.Builder("SubGame").build()
  }
}
