package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementError {
    public companion object Accessors {
        /**
         * Records that PinotMessagingFooterSectionTreatment implements both listed interfaces.
         */
        public val footerSectionTreatmentType: ObjectType = ObjectType.Builder("PinotMessagingFooterSectionTreatment").interfaces(listOf(SectionTreatmentInterfaceType.Accessors.type, SocialNotificationBaseEvent.Accessors.type)).build()
    }
}
