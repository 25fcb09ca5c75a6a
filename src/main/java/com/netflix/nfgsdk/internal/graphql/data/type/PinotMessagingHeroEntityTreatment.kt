/*
 * Describes the entity treatment PinotMessagingHeroEntityTreatment, built once from the
 * descriptors of the base entity treatment and unified entity container interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingHeroEntityTreatment {
    public companion object {
        /**
         * Records that PinotMessagingHeroEntityTreatment implements both listed interfaces.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMessagingHeroEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type)).build()
    }
}
