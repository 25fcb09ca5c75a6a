/*
 * Holds the Apollo ObjectType for IrmaHorizontalArtworkWithPlaybackEntityTreatment, listing four
 * interfaces whose companion type values are read when this companion initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaHorizontalArtworkWithPlaybackEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaHorizontalArtworkWithPlaybackEntityTreatment")
        .interfaces(listOf(IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapperTypes.type, Node.type, PinotBaseEntityTreatment.type))
        .build()
    }
}
