package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementNotificationSelected {
    public companion object Accessors {
        /**
         * Records that PinotMessagingNavigateToCustomUrlAction implements both listed interfaces.
         */
        public val navigateToCustomUrlActionType: ObjectType = ObjectType.Builder("PinotMessagingNavigateToCustomUrlAction").interfaces(listOf(ActionInterfaceType.Accessors.type, RenderNavigationLevel.Accessors.type)).build()
    }
}
