package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEmptySectionTreatment {
  public companion object {
    /**
     * Empty-section treatment with the same single interface as the Eclipse section treatments.
     */
    public val type: ObjectType = ObjectType.Builder("PinotEmptySectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type))
        .build()
  }
}
