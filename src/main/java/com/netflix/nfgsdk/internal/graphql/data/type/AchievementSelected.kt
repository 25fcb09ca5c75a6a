package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementSelected {
    public companion object Accessors {
        /**
         * PinotMultiColumnWithChevronSectionTreatment implements only the section treatment
         * interface.
         */
        public val multiColumnWithChevronSectionTreatmentType: ObjectType = ObjectType.Builder("PinotMultiColumnWithChevronSectionTreatment").interfaces(listOf(SectionTreatmentInterfaceType.Accessors.type)).build()
    }
}
