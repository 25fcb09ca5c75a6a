/*
 * Declares the GraphQL object type IrmaEpisodicBillboardEntityTreatment along with the interfaces
 * it implements, each taken from another type's companion descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class IrmaEpisodicBillboardEntityTreatmentType {
  public companion object {
    /**
     * This list has five interfaces, adding PinotButtonContainer to the four that the Irma boxshot
     * treatments list.
     */
    public val type: ObjectType =
        ObjectType.Builder("IrmaEpisodicBillboardEntityTreatment").interfaces(listOf<InterfaceType>(
      IrmaEntityTreatmentType.type,
      IrmaUnifiedEntityWrapperTypes.type,
      Node.type,
      PinotBaseEntityTreatment.type,
      PinotButtonContainer.type
        )).build()
  }
}
