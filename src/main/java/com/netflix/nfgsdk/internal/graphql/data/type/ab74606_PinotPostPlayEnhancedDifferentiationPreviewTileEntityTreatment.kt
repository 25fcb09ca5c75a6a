package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment {
  companion object {
    /**
     * Holds four of PinotBoxshotWithReminderEntityTreatment's eight interfaces. The name string must match the schema type name
     * exactly, including its prefix.
     */
    val type: ObjectType =
        ObjectType.Builder("ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type,
        PinotButtonContainer.type,
        PinotCalloutsEntityContainerType.type,
        PinotUnifiedEntityContainer.type)).build()

  }
}
