/*
 * Names a GraphQL object type for Apollo and lists its four interfaces. The descriptor is a
 * companion-object value created once per class load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTitleCardWithCharacterEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaTitleCardWithCharacterEntityTreatment")
        .interfaces(listOf(
        IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapperTypes.type,
        Node.type,
        PinotBaseEntityTreatment.type
        )).build()
  }
}
