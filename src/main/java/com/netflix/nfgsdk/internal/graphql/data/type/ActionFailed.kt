package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ActionFailed {
    public companion object Accessors {
        /**
         * Implements both the action interface and RenderNavigationLevel.
         */
        public val startGameActionType: ObjectType = ObjectType.Builder("PinotStartGameAction").interfaces(listOf(ActionInterfaceType.Accessors.type, RenderNavigationLevel.Accessors.type)).build()
    }
}
