package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class ProfileIcon {
    public companion object {
        /**
         * ProfileIcon implements the single listed interface.
         */
        public val type: ObjectType = ObjectType.Builder("ProfileIcon").interfaces(listOf(Node.type)).build()

        /**
         * Bound to the profileIconSize variable in ProfileFields.
         */
        public val sizeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "size").build()
    }
}
