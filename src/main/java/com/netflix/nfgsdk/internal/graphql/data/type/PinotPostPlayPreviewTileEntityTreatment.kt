package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotPostPlayPreviewTileEntityTreatment {
  companion object {
    /**
     * Declares the same three interfaces as PinotPostPlayActionTitleArtEntityTreatment, so fragments on any of them apply here.
     */
    val type: ObjectType = ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment").interfaces(listOf<InterfaceType>(PinotBaseEntityTreatment.type, PinotButtonContainer.type, PinotUnifiedEntityContainer.type)).build()

  }
}
