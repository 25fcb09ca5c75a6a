/*
 * Registers the PinotStandardChannelEntityTreatment object type and binds it to the
 * PinotBaseEntityTreatment and PinotUnifiedEntityContainer interfaces in a companion val.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotStandardChannelEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotStandardChannelEntityTreatment")
            .interfaces(listOf<InterfaceType>(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type))
            .build()
    }
}
