package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementEventStart {
    public companion object Accessors {
        /**
         * Records that PinotMessagingSubjectLineSectionTreatment implements both listed
         * interfaces, like the footer treatment.
         */
        public val subjectLineSectionTreatmentType: ObjectType = ObjectType.Builder("PinotMessagingSubjectLineSectionTreatment").interfaces(listOf(SectionTreatmentInterfaceType.Accessors.type, SocialNotificationBaseEvent.Accessors.type)).build()
    }
}
