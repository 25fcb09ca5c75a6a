/*
 * Exposes the ObjectType AB71816_PinotDetailsTabSectionTreatment, whose schema name carries a
 * prefix the class lacks, implementing PinotBaseSectionTreatmentType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotDetailsTabSectionTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AB71816_PinotDetailsTabSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
  }
}
