/*
 * Declares the GraphQL object type PinotStandardEducationEntityTreatment as implementing four
 * interfaces: PinotBaseEntityTreatment, PinotButtonContainer, PinotContentMetadataContainer and
 * PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardEducationEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardEducationEntityTreatment")
      .interfaces(listOf(PinotBaseEntityTreatment.type,
          PinotButtonContainer.type, PinotContentMetadataContainer.type,
          PinotUnifiedEntityContainer.type)).build()

  }
}
