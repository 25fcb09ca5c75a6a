/*
 * Builds the descriptor for an object type that implements six container interfaces. Its schema
 * name differs from the Kotlin class name, so anything keyed on the schema name must use the
 * string given here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class PinotEpisodicRollingReleaseEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder(name =
        "AB74214_PinotEpisodicRollingReleaseEntityTreatment").interfaces(listOf(AvailabilityEvidenceContainerType.type,
        PinotCalloutsContainerType.type, PinotCalloutsEntityContainerType.type,
        PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type,
        PinotUnifiedEntityContainer.type)).build()
  }
}
