/*
 * Describes the GraphQL object type ab67034_PinotVerticalClipFanSectionTreatment, which implements
 * PinotBaseSectionTreatmentType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ab67034_PinotVerticalClipFanSectionTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipFanSectionTreatment")
      .interfaces(listOf(PinotBaseSectionTreatmentType.type))
      .build()
  }
}
