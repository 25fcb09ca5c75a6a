package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipCardEntityTreatment {

    companion object {
        /**
         * Four interfaces. The first and last are the two that the module tile type in
         * AB74427_PinotVerticalClipModuleTileEntityTreatment declares.
         */
        private val verticalClipCardEntityTreatment : ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipCardEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type, PinotButtonContainer.type, PinotContentMetadataContainer.type, PinotUnifiedEntityContainer.type)).build()

        val type: ObjectType get() {
            return verticalClipCardEntityTreatment
        }
    }
}
