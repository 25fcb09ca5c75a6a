/*
 * Supplies the schema descriptor for PinotMessagingContentBlockEntityTreatment, an entity
 * treatment built once, when the companion initializes, from the base entity treatment and unified
 * entity container interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingContentBlockEntityTreatment {

  companion object {
    /**
     * Schema object PinotMessagingContentBlockEntityTreatment, whose interface list matches
     * PinotHorizontalArtworkWithPlaybackEntityTreatment.treatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockEntityTreatment").interfaces(
        listOf(PinotBaseEntityTreatment.type,
        PinotUnifiedEntityContainer.type)).build()
  }
}
