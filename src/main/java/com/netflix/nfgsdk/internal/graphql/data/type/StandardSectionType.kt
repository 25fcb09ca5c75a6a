/*
 * Supplies the ObjectType PinotStandardSectionTreatment, declared with the single interface taken
 * from PinotBaseSectionTreatmentType.type. It is built once and returned unchanged by the type
 * getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardSectionType {
    companion object {
        private val standardSectionType: ObjectType = ObjectType.Builder(
            name = "PinotStandardSectionTreatment"
            ).interfaces(listOf(
            PinotBaseSectionTreatmentType.type
        )).build()

        val type: ObjectType get() {
            return standardSectionType
        }
    }
}
