/*
 * Describes PinotBannerSectionTreatment as an ObjectType whose only declared interface comes from
 * PinotBaseSectionTreatmentType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotBannerSectionTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotBannerSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
  }
}
