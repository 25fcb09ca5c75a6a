/*
 * Defines the Apollo ObjectType for PinotPlayGameBillboardEntityTreatment with three interfaces,
 * so fragments typed on any of them can match responses carrying this typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPlayGameBillboardEntityTreatment {
  public companion object {
    /**
     * Three interfaces; the first and last also appear on
     * PinotDownloadsForYouHeaderEntityTreatment.
     */
    public val type: ObjectType = ObjectType.Builder("PinotPlayGameBillboardEntityTreatment")
        .interfaces(listOf(PinotBaseEntityTreatment.type, PinotButtonContainer.type,
            PinotUnifiedEntityContainer.type))
        .build()
  }
}
