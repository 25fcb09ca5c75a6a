package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckEnd {
  companion object {
    /**
     * The type declares both interfaces, PostPlayEntityTreatmentInterface and WebViewPresentation.
     */
    val standardTileEntityTreatment = ObjectType.Builder("PinotPostPlayStandardTileEntityTreatment")
        .interfaces(listOf(
      PostPlayEntityTreatmentInterface.type,
      WebViewPresentation.type
          ))
          .build()
  }
}
