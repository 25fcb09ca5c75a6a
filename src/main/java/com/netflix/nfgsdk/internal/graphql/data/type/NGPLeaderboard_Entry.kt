package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboard_Entry {
  companion object {
    /**
     * Object type with no interfaces, built once and shared by callers.
     */
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_Entry").build()

  }
}
