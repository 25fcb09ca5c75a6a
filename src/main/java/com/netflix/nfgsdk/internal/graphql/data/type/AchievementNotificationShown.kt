package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementNotificationShown {
    public companion object Accessors {
        /**
         * Records that PinotMessagingHeroSectionTreatment implements both listed interfaces, like
         * the footer treatment.
         */
        public val heroSectionTreatmentType: ObjectType = ObjectType.Builder("PinotMessagingHeroSectionTreatment").interfaces(listOf(SectionTreatmentInterfaceType.Accessors.type, SocialNotificationBaseEvent.Accessors.type)).build()
    }
}
