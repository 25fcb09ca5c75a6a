/*
 * Registers the schema object type IrmaStandardBillboardEntityTreatment and lists the five
 * interface types it implements, Node among them, in one companion val.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class IrmaStandardBillboardEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaStandardBillboardEntityTreatment")
            .interfaces(listOf<InterfaceType>(IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapperTypes.type, Node.type, PinotBaseEntityTreatment.type, PinotBaseBillboardEntityTreatment.type))
            .build()
    }
}
