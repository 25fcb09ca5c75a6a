package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Success member of NGPPlayer_ProfileIconOutcome in NGPPlayer_ProfileIconOutcome; declares no interfaces.
 */
class NGPPlayer_ProfileIcon {
  companion object {
    /**
     * Represents the profile icon of an NGP Player.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIcon").build()
  }
}
