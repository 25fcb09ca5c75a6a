package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSmallBoxshotEntityTreatment {
  companion object {
    /**
     * Implements four interfaces, and all four are resolved when this companion first initializes.
     */
    val type: ObjectType = ObjectType.Builder("PinotSmallBoxshotEntityTreatment")
        .interfaces(listOf(PinotBaseEntityTreatment.type,
        PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type,
        PinotUnifiedEntityContainer.type)).build()

  }
}
