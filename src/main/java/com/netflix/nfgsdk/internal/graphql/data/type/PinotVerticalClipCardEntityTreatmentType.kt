/*
 * Exposes the ObjectType ab67034_PinotVerticalClipCardEntityTreatment, whose lowercase prefix the
 * class name drops, and records the three interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotVerticalClipCardEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipCardEntityTreatment").interfaces(
        listOf(PinotBaseEntityTreatment.type, PinotButtonContainer.type,
          PinotUnifiedEntityContainer.type)).build()
  }
}
