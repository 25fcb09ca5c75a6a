package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementEventEnd {
    public companion object Accessors {
        /**
         * Records that PinotMessagingNavigateToCollectionAction implements both listed interfaces.
         */
        public val navigateToCollectionActionType: ObjectType = ObjectType.Builder("PinotMessagingNavigateToCollectionAction").interfaces(listOf(ActionInterfaceType.Accessors.type, RenderNavigationLevel.Accessors.type)).build()
    }
}
