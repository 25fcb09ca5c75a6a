package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotTextEntity {
    public companion object {
        /**
         * Declared with no interfaces, unlike the other object types.
         */
        public val type: ObjectType = ObjectType.Builder("PinotTextEntity").build()
    }
}
