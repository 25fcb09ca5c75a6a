/*
 * Describes ab67034_PinotVerticalClipTallSectionTreatment as an ObjectType implementing
 * PinotBaseSectionTreatmentType's interface, built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotVerticalClipTallSectionTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipTallSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
  }
}
