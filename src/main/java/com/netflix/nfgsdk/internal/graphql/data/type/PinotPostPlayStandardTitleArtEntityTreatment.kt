package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTitleArtEntityTreatment {
  companion object {
    /**
     * The type declares the same two interfaces as the standard tile treatment.
     */
    val type =
        ObjectType.Builder("PinotPostPlayStandardTitleArtEntityTreatment")
        .interfaces(listOf(
      PinotBaseEntityTreatment.type,
      PinotUnifiedEntityContainer.type
          ))
          .build()
  }
}
