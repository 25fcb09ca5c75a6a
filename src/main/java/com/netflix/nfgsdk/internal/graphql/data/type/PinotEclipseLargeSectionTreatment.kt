package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEclipseLargeSectionTreatment {
  public companion object {
    /**
     * Single interface, shared with the other Eclipse section treatment descriptors here.
     */
    public val type: ObjectType = ObjectType.Builder("PinotEclipseLargeSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type))
        .build()
  }
}
