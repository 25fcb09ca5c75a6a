package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotPostPlayActionTitleArtEntityTreatment {
  companion object {
    /**
     * Same three interfaces as PinotPostPlayPreviewTileEntityTreatment; a fragment on any of them matches this
     * type.
     */
    val type: ObjectType = ObjectType.Builder("PinotPostPlayActionTitleArtEntityTreatment").interfaces(listOf<InterfaceType>(PinotBaseEntityTreatment.type, PinotButtonContainer.type, PinotUnifiedEntityContainer.type)).build()

  }
}
