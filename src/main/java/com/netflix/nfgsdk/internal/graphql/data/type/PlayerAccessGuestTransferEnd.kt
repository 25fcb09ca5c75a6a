package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferEnd {
  companion object {
    /**
     * The type declares the same two interfaces as the standard tile treatment.
     */
    val standardTitleArtEntityTreatment =
        ObjectType.Builder("PinotPostPlayStandardTitleArtEntityTreatment")
        .interfaces(listOf(
      PostPlayEntityTreatmentInterface.type,
      WebViewPresentation.type
          ))
          .build()
  }
}
