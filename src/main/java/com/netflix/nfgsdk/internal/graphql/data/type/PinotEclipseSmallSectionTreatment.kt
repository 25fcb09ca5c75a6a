package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEclipseSmallSectionTreatment {
  public companion object {
    /**
     * The string, not the Kotlin class name, is the GraphQL typename used.
     */
    public val type: ObjectType = ObjectType.Builder("PinotEclipseSmallSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type))
        .build()
  }
}
