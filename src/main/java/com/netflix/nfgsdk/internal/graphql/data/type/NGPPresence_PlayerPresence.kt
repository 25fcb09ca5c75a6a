package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes object NGPPresence_PlayerPresence, built with no interfaces.
 */
class NGPPresence_PlayerPresence {
  companion object {
    /**
     * Represents the presence state of an NGP Player.
     */
    val type: ObjectType = ObjectType.Builder("NGPPresence_PlayerPresence").build()
  }
}
