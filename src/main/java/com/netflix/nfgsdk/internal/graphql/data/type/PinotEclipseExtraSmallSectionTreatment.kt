package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEclipseExtraSmallSectionTreatment {
  public companion object {
    /**
     * The name string must match the schema's spelling exactly, case included.
     */
    public val type: ObjectType = ObjectType.Builder("PinotEclipseExtraSmallSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type))
        .build()
  }
}
