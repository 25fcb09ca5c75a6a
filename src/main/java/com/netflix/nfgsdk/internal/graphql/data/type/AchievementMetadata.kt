package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class AchievementMetadata {
    public companion object Accessors {
        /**
         * Declared as an interface type with no super-interfaces.
         */
        public val playbackEntityType: InterfaceType = InterfaceType.Builder("PlaybackEntity").build()
    }
}
