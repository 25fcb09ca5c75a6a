/*
 * Registers a schema object type under this name and marks it as implementing the
 * PinotBaseEntityTreatment and PinotUnifiedEntityContainer interface types, held in a companion
 * val.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipSingleModuleEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleEntityTreatment")
            .interfaces(listOf<InterfaceType>(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type))
            .build()
    }
}
