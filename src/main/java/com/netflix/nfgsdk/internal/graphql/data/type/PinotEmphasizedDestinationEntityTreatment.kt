package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes GraphQL object PinotEmphasizedDestinationEntityTreatment; the builder string, not the
 * class name, is its typename.
 */
class PinotEmphasizedDestinationEntityTreatment {
  companion object {
    /**
     * Entity for enabling emphasized destination's entity treatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotEmphasizedDestinationEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type,
        PinotButtonContainer.type,
        PinotContextualEvidenceContainer.type, PinotUnifiedEntityContainer.type)).build()
  }
}
