/*
 * Describes the auto-login token mutation to Apollo: its operation text, fixed id and name, how
 * its one variable is written, and how the reply is parsed. Apollo calls serializeVariables when
 * sending and then adapter() to read the response into Data. Data's single String matches the
 * scalar createAutoLoginToken field that the document selects.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LoginTokenDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LoginTokenVariableSerializer
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

class CreateAutoLoginTokenMutation(
    val tokenScope: TokenScope,
) : Mutation<CreateAutoLoginTokenMutation.Data> {
    /**
     * A fixed identifier for this operation that does not change with tokenScope.
     */
    override fun id(): String {
        return "7be5271f-0c25-4f0d-b2ad-917f3e30559b"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "createAutoLoginToken"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The whole operation is handed over, so the serializer reads tokenScope from it and
        // writes it as the operation's variable.
        LoginTokenVariableSerializer.serialize(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> {
        return LoginTokenDataAdapter.Data.obj()
    }

    /**
     * Gives Apollo a root field named data of the mutation type, with the selection tree from
     * LoginTokenSelections that mirrors the document.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = MutationType.type,
        ).selections(
            selections = with(LoginTokenSelections) {
                selections()
            },
        ).build()
    }

    companion object {
        /**
         * A getter, so the text is built on each read. $tokenScope is declared non-null and is
         * passed as the scope argument.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation createAutoLoginToken(\$tokenScope: TokenScope!) { createAutoLoginToken(scope: \$tokenScope) }"
    }

    /**
     * Two instances are equal exactly when their tokenScope values are equal, which keeps this
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean = (this === other) || ((other is CreateAutoLoginTokenMutation) &&
            ((this@CreateAutoLoginTokenMutation.tokenScope == other.tokenScope))
            )


    override fun hashCode(): Int = tokenScope.hashCode()

    override fun toString(): String = "CreateAutoLoginTokenMutation(tokenScope=$tokenScope)"


    data class Data(val createAutoLoginToken: String) : Mutation.Data
}
