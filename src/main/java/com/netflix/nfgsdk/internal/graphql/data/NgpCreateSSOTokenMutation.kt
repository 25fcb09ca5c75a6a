/*
 * Describes a GraphQL mutation with no variables that asks the server for a single-sign-on token,
 * read back as a plain string. The document has no variables, so serializeVariables writes
 * nothing, and any two instances are equal and hash alike because both methods look only at the
 * class. The response adapter fills Data, whose createSSOToken field is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateSSOTokenMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpCreateSSOTokenMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class NgpCreateSSOTokenMutation : Mutation<NgpCreateSSOTokenMutation.Data> {
    /**
     * Since the class holds no state, equality depends only on the runtime class, and hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "a8646d6a-9239-4101-afbb-99e4f0317111"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpCreateSSOToken"

    override fun adapter(): Adapter<Data> = CreateSSOTokenMutationResponseAdapter.CreateSsoTokenAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type
    ).selections(NgpCreateSSOTokenMutationSelections.selections()).build()

    /**
     * Left empty because the mutation text declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean
    ) {
    }


    /**
     * createSSOToken is a non-null String, matching the single scalar field selected in the
     * document.
     */
    class Data(val createSSOToken: String) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (createSSOToken != other.createSSOToken) return false

            return true
        }

        override fun hashCode(): Int = createSSOToken.hashCode()

        override fun toString(): String = "Data(createSSOToken=$createSSOToken)"
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation NgpCreateSSOToken { createSSOToken }"
    }
}
