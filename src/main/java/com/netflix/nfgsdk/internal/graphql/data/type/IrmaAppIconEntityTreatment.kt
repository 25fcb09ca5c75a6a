/*
 * Apollo type descriptor for one GraphQL object type. It names the same four interfaces as the
 * billboard treatment, including Node.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAppIconEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaAppIconEntityTreatment")
        .interfaces(listOf(
        IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapperTypes.type,
        Node.type,
        PinotBaseEntityTreatment.type
        )).build()
  }
}
