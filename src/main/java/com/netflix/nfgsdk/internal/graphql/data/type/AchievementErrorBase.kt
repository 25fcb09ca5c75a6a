package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementErrorBase {
    public companion object Accessors {
        /**
         * PinotContinueWatchingSectionTreatment implements only the section treatment interface.
         */
        public val continueWatchingSectionTreatmentType: ObjectType = ObjectType.Builder("PinotContinueWatchingSectionTreatment").interfaces(listOf(SectionTreatmentInterfaceType.Accessors.type)).build()
    }
}
