/*
 * Holds the schema descriptor for PinotHorizontalArtworkWithPlaybackEntityTreatment, an entity
 * treatment that implements PinotBaseEntityTreatment and PinotUnifiedEntityContainer; it is
 * created once, when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHorizontalArtworkWithPlaybackEntityTreatment {

  companion object {
    /**
     * Schema object PinotHorizontalArtworkWithPlaybackEntityTreatment, with the same two
     * interfaces as PinotMessagingContentBlockEntityTreatment.treatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotHorizontalArtworkWithPlaybackEntityTreatment").interfaces(
        listOf(PinotBaseEntityTreatment.type,
        PinotUnifiedEntityContainer.type)).build()
  }
}
