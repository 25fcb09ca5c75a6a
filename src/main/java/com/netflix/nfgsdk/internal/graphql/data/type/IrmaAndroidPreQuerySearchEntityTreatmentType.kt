/*
 * Declares the GraphQL object IrmaAndroidPreQuerySearchEntityTreatment and the four interfaces it
 * implements. The type is built once when the companion object initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaAndroidPreQuerySearchEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaAndroidPreQuerySearchEntityTreatment").interfaces(listOf(
        IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapperTypes.type,
        Node.type, PinotBaseEntityTreatment.type)).build()
  }
}
