package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementReadReceipt {
    public companion object Accessors {
        /**
         * Records that PinotMessagingNavigateToHomepageAction implements both listed interfaces.
         */
        public val navigateToHomepageActionType: ObjectType = ObjectType.Builder("PinotMessagingNavigateToHomepageAction").interfaces(listOf(ActionInterfaceType.Accessors.type, RenderNavigationLevel.Accessors.type)).build()
    }
}
