package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPlayerRowPresented {

  companion object {
    /**
     * Schema object PinotHorizontalArtworkWithPlaybackEntityTreatment, with the same two
     * interfaces as SocialPresenceUpdated.treatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotHorizontalArtworkWithPlaybackEntityTreatment").interfaces(
        listOf(reportOnStartSession.type,
        WebViewPresentation.type)).build()
  }
}
