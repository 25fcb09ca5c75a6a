package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBoxshotWithReminderEntityTreatment {
  companion object {
    /**
     * The interface list is fixed at class load. Each entry is read from another type's companion
     * accessor, so those classes initialize first.
     */
    val type: ObjectType = ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment").interfaces(listOf(AvailabilityEvidenceContainerType.type,
        PinotBaseEntityTreatment.type, PinotButtonContainer.type,
        PinotCalloutsContainerType.type,
        PinotCalloutsEntityContainerType.type,
        PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type,
        PinotUnifiedEntityContainer.type)).build()

  }
}
