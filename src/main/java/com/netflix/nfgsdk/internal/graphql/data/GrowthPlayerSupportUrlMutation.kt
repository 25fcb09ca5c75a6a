/*
 * Defines a GraphQL mutation that asks for a player support URL for a given
 * GrowthPlayerSupportUrlInput. The runtime sends document() or id(). serializeVariables hands the
 * whole mutation to the variables adapter, which writes $input and $contextInput from its
 * properties. The reply is parsed by the response adapter into Data, where both the result object
 * and its url may be null. Equality, hashing and toString are built from the variable values, so
 * two mutations with equal input compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GrowthPlayerSupportUrlSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthContextInput
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import java.io.IOException

/**
 * input is non-null to match the required $input: GrowthPlayerSupportUrlInput! variable in the
 * document.
 */
class GrowthPlayerSupportUrlMutation(
    val input: GrowthPlayerSupportUrlInput
) : Mutation<GrowthPlayerSupportUrlMutation.Data> {
    override fun id(): String = "f6b3a04b-d389-493a-aa77-02a988756e32"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GrowthPlayerSupportUrl"

    // No context input is ever set on this mutation.
    val contextInput: GrowthContextInput? = null

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The adapter receives this mutation and reads its variable properties itself. An
        // IOException from the JSON writer propagates to the caller, as the annotation declares.
        GrowthPlayerSupportUrlVariablesAdapter.write(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the generated adapter so it reads and writes the whole data JSON object as one
     * Data value.
     */
    override fun adapter(): Adapter<Data> = GrowthPlayerSupportUrlResponseAdapter.DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        MutationType.type
    )
    .selections(GrowthPlayerSupportUrlSelections.getSelections())
    .build()

    data class Data(
        val growthPlayerSupportUrl: GrowthPlayerSupportUrl?,
    ) : Mutation.Data

    /**
     * url is typed Any?, so a caller gets whatever value the adapter produced and must check its
     * runtime type, and null, before using it as a string or URL.
     */
    data class GrowthPlayerSupportUrl(
        val url: Any?,
    )

    companion object {
        /**
         * The minimized GraphQL document of this mutation.
         * The un-minimized version is:
         *
         * mutation GrowthPlayerSupportUrl($contextInput: GrowthContextInput, $input: GrowthPlayerSupportUrlInput!) {
         *   growthPlayerSupportUrl(contextInput: $contextInput, input: $input) {
         *     url
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation GrowthPlayerSupportUrl(\$contextInput: GrowthContextInput, \$input: GrowthPlayerSupportUrlInput!) { growthPlayerSupportUrl(contextInput: \$contextInput, input: \$input) { url } }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The "is" check also smart-casts other, which lets the following lines read its
        // contextInput and input.
        if (other !is GrowthPlayerSupportUrlMutation) return false
        if (contextInput != other.contextInput) return false
        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        // Only input is hashed, and contextInput is never set, so objects that are equal under
        // equals still get equal hash codes.
        return input.hashCode()
    }

    override fun toString(): String {
        return "GrowthPlayerSupportUrlMutation(contextInput=$contextInput, input=$input)"
    }
}
