package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class UnifiedEntity {
    companion object {
        /**
         * This is an interface type, not an object type.
         */
        private val unifiedEntity : InterfaceType = InterfaceType.Builder("UnifiedEntity").build()

        /**
         * Only the argument name "params" is set; the builder is given no value or default.
         */
        private val paramsArgument : CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()
        val type: InterfaceType get() {
            return unifiedEntity
        }

        fun paramsArgumentDefinition() : CompiledArgumentDefinition {
            return paramsArgument
        }
    }
}
