/*
 * Declares the GraphQL object type IrmaRankedBoxshotEntityTreatment, which implements four
 * interfaces. Each interface comes from another type's companion descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class IrmaRankedBoxshotEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaRankedBoxshotEntityTreatment").interfaces(listOf<InterfaceType>(
      IrmaEntityTreatmentType.type,
      IrmaUnifiedEntityWrapperTypes.type,
      Node.type,
      PinotBaseEntityTreatment.type
        )).build()
  }
}
