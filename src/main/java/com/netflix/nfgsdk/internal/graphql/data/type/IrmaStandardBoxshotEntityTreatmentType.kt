/*
 * Declares the GraphQL object type IrmaStandardBoxshotEntityTreatment, which implements the same
 * four interfaces as the ranked boxshot treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class IrmaStandardBoxshotEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaStandardBoxshotEntityTreatment").interfaces(listOf<InterfaceType>(
      IrmaEntityTreatmentType.type,
      IrmaUnifiedEntityWrapperTypes.type,
      Node.type,
      PinotBaseEntityTreatment.type
        )).build()
  }
}
