/*
 * Declares a GraphQL object type by name for Apollo. It is built once in the companion object and
 * implements four interfaces, Node among them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAppIconBillboardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaAppIconBillboardEntityTreatment")
        .interfaces(listOf(
        IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapperTypes.type,
        Node.type,
        PinotBaseEntityTreatment.type
        )).build()
  }
}
