package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Success member of NGPPlayer_ProfileIconOutcome in ImageLoader1; declares no interfaces.
 */
class ImageLoader2 {
  companion object {
    /**
     * Represents the profile icon of an NGP Player.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIcon").build()
  }
}
