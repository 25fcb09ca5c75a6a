package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipModuleTileEntityTreatment {

    companion object {
        /**
         * Declares only the first and fourth interfaces of the card treatment's list, in that
         * order.
         */
        private val verticalClipModuleTileEntityTreatment : ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipModuleTileEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type)).build()

        val type: ObjectType get() {
            return verticalClipModuleTileEntityTreatment
        }
    }
}
