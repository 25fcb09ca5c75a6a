package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class PinotEntityCollectionSection {
    companion object {
        private val firstArgument = CompiledArgumentDefinition.Builder(name = "first").build()
        private val afterArgument = CompiledArgumentDefinition.Builder(name = "after").build()

        /**
         * This is an interface type, not an object type; object types list it among their
         * interfaces, as PinotEntityNameListSection does.
         */
        val type: InterfaceType = InterfaceType.Builder("PinotEntityCollectionSection").build()
    }
}
