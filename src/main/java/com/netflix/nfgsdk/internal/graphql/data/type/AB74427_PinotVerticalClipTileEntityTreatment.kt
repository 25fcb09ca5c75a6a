package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A vertical clip tile entity treatment.
 *
 */
class AB74427_PinotVerticalClipTileEntityTreatment {
  companion object {
    /**
     * Four interfaces, the last being the shared PinotUnifiedEntityContainer container. Built once and
     * returned by putMetric().
     */
    private val objectType: ObjectType =
        ObjectType.Builder("AB74427_PinotVerticalClipTileEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type, PinotButtonContainer.type, PinotContentMetadataContainer.type, PinotUnifiedEntityContainer.type))
          .build()

    val type: ObjectType get() = objectType
  }
}
