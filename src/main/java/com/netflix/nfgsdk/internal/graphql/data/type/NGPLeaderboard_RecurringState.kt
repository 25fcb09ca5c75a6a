package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboard_RecurringState {
  companion object {
    /**
     * Built once when the companion initializes, and declares no interfaces.
     */
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_RecurringState").build()

  }
}
