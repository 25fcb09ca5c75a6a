package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Standard boxshot entity treatment.
 *
 */
class PinotStandardBoxshotEntityTreatment {
  companion object {
    /**
     * Lists seven interfaces in the order passed. Each companion initializes on its first access
     * here.
     */
    private val objectType: ObjectType =
        ObjectType.Builder("PinotStandardBoxshotEntityTreatment").interfaces(listOf(AvailabilityEvidenceContainerType.type, PinotBaseEntityTreatment.type, PinotCalloutsContainerType.type, PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type, PinotUnifiedEntityContainer.type))
          .build()

    val type: ObjectType get() = objectType
  }
}
