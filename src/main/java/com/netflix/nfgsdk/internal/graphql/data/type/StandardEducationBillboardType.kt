/*
 * Describes PinotStandardEducationBillboardEntityTreatment as an ObjectType implementing five
 * interfaces, among them PinotBaseBillboardEntityTreatment and PinotButtonContainer. The interface
 * list is fixed when the companion initializes, and type returns that one stored descriptor on
 * every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardEducationBillboardType {
    companion object {
        private val standardEducationBillboardType: ObjectType = ObjectType.Builder(
            name = "PinotStandardEducationBillboardEntityTreatment"
            ).interfaces(listOf(
            PinotBaseBillboardEntityTreatment.type, 
            PinotBaseEntityTreatment.type, 
            PinotButtonContainer.type, 
            PinotContextualEvidenceContainer.type, 
            PinotUnifiedEntityContainer.type
        )).build()

        val type: ObjectType get() {
            return standardEducationBillboardType
        }
    }
}
