/*
 * Describes the GraphQL object type IrmaCharacterCircleEntityTreatment as one ObjectType that
 * lists four implemented interfaces. Each interface is read from the type property of its holder
 * when the companion initializes, and type returns the stored descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CharacterCircleType {
    companion object {
        private val characterCircleType: ObjectType = ObjectType.Builder(
            name = "IrmaCharacterCircleEntityTreatment"
            ).interfaces(listOf(
            IrmaEntityTreatmentType.type, 
            IrmaUnifiedEntityWrapperTypes.type, 
            Node.type, 
            PinotBaseEntityTreatment.type
        )).build()

        val type: ObjectType get() {
            return characterCircleType
        }
    }
}
