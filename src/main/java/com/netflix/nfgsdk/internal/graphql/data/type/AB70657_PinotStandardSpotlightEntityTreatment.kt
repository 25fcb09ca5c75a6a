/*
 * Declares a GraphQL object type by name for Apollo. The descriptor is built once in the companion
 * object and lists the five interfaces the type implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB70657_PinotStandardSpotlightEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB70657_PinotStandardSpotlightEntityTreatment")
        .interfaces(listOf(
        PinotBaseEntityTreatment.type,
        PinotButtonContainer.type,
        PinotCalloutsEntityContainerType.type,
        PinotContextualEvidenceContainer.type,
        PinotUnifiedEntityContainer.type
        )).build()
  }
}
