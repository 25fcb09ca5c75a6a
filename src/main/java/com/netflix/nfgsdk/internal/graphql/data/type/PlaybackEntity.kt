package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PlaybackEntity {
    public companion object {
        /**
         * Declared as an interface type with no super-interfaces.
         */
        public val type: InterfaceType = InterfaceType.Builder("PlaybackEntity").build()
    }
}
