package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementDelayedDelivery {
    public companion object Accessors {
        /**
         * Records that PinotMessagingHeroEntityTreatment implements both listed interfaces.
         */
        public val heroEntityTreatmentType: ObjectType = ObjectType.Builder("PinotMessagingHeroEntityTreatment").interfaces(listOf(EntityTreatmentInterfaceType.Accessors.type, WebViewPresentation.Accessors.type)).build()
    }
}
