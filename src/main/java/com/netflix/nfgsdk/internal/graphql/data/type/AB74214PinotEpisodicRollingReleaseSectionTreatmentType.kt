/*
 * Declares the GraphQL object type AB74214_PinotEpisodicRollingReleaseSectionTreatment, built in a
 * companion object and listed as implementing PinotBaseSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class AB74214PinotEpisodicRollingReleaseSectionTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseSectionTreatment")
        .interfaces(listOf<InterfaceType>(PinotBaseSectionTreatmentType.type)).build()
  }
}
