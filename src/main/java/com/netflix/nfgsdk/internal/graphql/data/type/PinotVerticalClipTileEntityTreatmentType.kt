/*
 * Describes ab67034_PinotVerticalClipTileEntityTreatment as an ObjectType implementing three
 * interfaces: PinotBaseEntityTreatment, PinotButtonContainer and PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotVerticalClipTileEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipTileEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type,
        PinotButtonContainer.type, PinotUnifiedEntityContainer.type)).build()
  }
}
