/*
 * Builds a GraphQL mutation that acknowledges one enforcement, identified by the ID passed to the
 * constructor, for the Apollo runtime. EnforcementIdVariablesAdapter writes that ID as the only
 * variable. AcknowledgeEnforcementResponseAdapter reads the reply into Data, and that result
 * carries either a success branch or an error branch, each matching an inline fragment in the
 * document. The result object and the mutation itself compare by value. The mutation's equality
 * rests only on enforcementId, so two instances built with the same ID are equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeEnforcementResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.EnforcementIdVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeEnforcementSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class NgpPlayerAcknowledgeEnforcementMutation(
    val enforcementId: String
) : Mutation<NgpPlayerAcknowledgeEnforcementMutation.Data> {
    /**
     * Fixed operation identifier handed to the Apollo runtime; it must stay paired with the
     * document text below, because the runtime can name the operation by this ID.
     */
    override fun id(): String = "da942211-daec-442f-83e2-f3eebd5ff4cd"

    override fun document(): String = NgpPlayerAcknowledgeEnforcementMutation.document

    override fun name(): String = "NgpPlayerAcknowledgeEnforcement"

    /**
     * withDefaults is not forwarded, because the only variable is a required ID! with no default
     * value in the document.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        EnforcementIdVariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
        )
    }

    /**
     * obj() wraps the data adapter so it reads and writes the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> =
        AcknowledgeEnforcementResponseAdapter.DataAdapter.obj()

    /**
     * The root is named "data" and typed as the mutation root. Its selection set must match the
     * fields listed in the document, or normalized reads will not line up.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type,
    )
        .selections(AcknowledgeEnforcementSelections.acknowledgeSelections)
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NgpPlayerAcknowledgeEnforcementMutation

        if (enforcementId != other.enforcementId) return false

        return true
    }

    override fun hashCode(): Int = enforcementId.hashCode()

    override fun toString(): String = "NgpPlayerAcknowledgeEnforcementMutation(enforcementId=$enforcementId)"

    /**
     * Holds the single top-level field of the response, named after the schema field
     * ngpPlayer_acknowledgeEnforcement.
     */
    class Data(
        val ngpPlayerAcknowledgeEnforcement: NgpPlayerAcknowledgeEnforcement
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as Data

            if (ngpPlayerAcknowledgeEnforcement != other.ngpPlayerAcknowledgeEnforcement) return false

            return true
        }

        override fun hashCode(): Int = ngpPlayerAcknowledgeEnforcement.hashCode()

        override fun toString(): String = "Data(ngpPlayer_acknowledgeEnforcement=$ngpPlayerAcknowledgeEnforcement)"
    }

    /**
     * __typename names the concrete result type. onSuccess and onError mirror the two inline
     * fragments; both are nullable, so callers must check which one is set rather than assume
     * success.
     */
    class NgpPlayerAcknowledgeEnforcement(
        val __typename: String,
        val onSuccess: OnSuccess?,
        val onError: OnError?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as NgpPlayerAcknowledgeEnforcement

            if (__typename != other.__typename) return false
            if (onSuccess != other.onSuccess) return false
            if (onError != other.onError) return false

            return true
        }

        /**
         * Combines fields with the usual factor of 31, and a null branch counts as 0. For example,
         * with both branches null the result is 31 * (31 * h + 0) + 0 = 961 * h, where h is the
         * hash of __typename.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onSuccess?.hashCode() ?: 0)
            result = 31 * result + (onError?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints schema type names rather than the Kotlin property names, so log output matches
         * the GraphQL fragments.
         */
        override fun toString(): String =
            "NgpPlayer_acknowledgeEnforcement(__typename=$__typename, onNGPPlayer_AcknowledgeEnforcementSuccess=$onSuccess, onNGPPlayer_AcknowledgeEnforcementError=$onError)"
    }

    /**
     * acknowledgedEnforcement is nullable, so a success result may still carry no enforcement
     * details.
     */
    class OnSuccess(
        val acknowledgedEnforcement: AcknowledgedEnforcement?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as OnSuccess

            if (acknowledgedEnforcement != other.acknowledgedEnforcement) return false

            return true
        }

        override fun hashCode(): Int = acknowledgedEnforcement?.hashCode() ?: 0

        override fun toString(): String = "OnNGPPlayer_AcknowledgeEnforcementSuccess(acknowledgedEnforcement=$acknowledgedEnforcement)"
    }

    /**
     * Holds the enforcementId returned by the server, which callers can compare with the ID they
     * sent.
     */
    class AcknowledgedEnforcement(
        val enforcementId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as AcknowledgedEnforcement

            if (enforcementId != other.enforcementId) return false

            return true
        }

        override fun hashCode(): Int = enforcementId.hashCode()

        override fun toString(): String = "AcknowledgedEnforcement(enforcementId=$enforcementId)"
    }

    class OnError(
        val message: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as OnError

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String = "OnNGPPlayer_AcknowledgeEnforcementError(message=$message)"
    }

    companion object {
        /**
         * The getter builds the string on each access. The escaped \$ keeps $enforcementId literal
         * for GraphQL instead of starting a Kotlin string template.
         */
        val document: String
            get() = "mutation NgpPlayerAcknowledgeEnforcement(\$enforcementId: ID!) { ngpPlayer_acknowledgeEnforcement(input: { enforcementId: \$enforcementId } ) { __typename ... on NGPPlayer_AcknowledgeEnforcementSuccess { acknowledgedEnforcement { enforcementId } } ... on NGPPlayer_AcknowledgeEnforcementError { message } } }"
    }
}
