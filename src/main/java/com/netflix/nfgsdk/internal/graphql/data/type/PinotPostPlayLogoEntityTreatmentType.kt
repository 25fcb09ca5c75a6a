/*
 * Describes the GraphQL object AB74220_PinotPostPlayLogoEntityTreatment, which implements
 * PinotBaseEntityTreatment, as an ObjectType built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPostPlayLogoEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB74220_PinotPostPlayLogoEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type)).build()
  }
}
