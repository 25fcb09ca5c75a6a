package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPausedPlaybackAdEntityTreatment {
  public companion object {
    /**
     * Lists only one interface, while similar entity treatments here list two or three.
     */
    public val type: ObjectType = ObjectType.Builder("PinotPausedPlaybackAdEntityTreatment")
        .interfaces(listOf(PinotBaseEntityTreatment.type))
        .build()
  }
}
