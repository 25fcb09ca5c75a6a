/*
 * Defines a GraphQL mutation that removes a friend described by an NGPFriendshipRemoveFriendInput.
 * The runtime sends the document or its identifier and writes $input through the variables adapter
 * given this object. It then parses the reply with the response adapter. The result object always
 * carries __typename and has one nullable field per "... on" branch of the document. A caller
 * learns the outcome by checking __typename or which branch field is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipRemoveFriendMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipRemoveFriendMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipRemoveFriendInput
import java.io.IOException

/**
 * input is non-null because $input is declared as the required NGPFriendship_RemoveFriendInput! in
 * the document.
 */
class NgpFriendshipRemoveFriendMutation(
    val input: NGPFriendshipRemoveFriendInput
) : Mutation<NgpFriendshipRemoveFriendMutation.Data> {
    override fun id(): String = "e58f3bca-cc16-495d-98cb-783fee96acd0"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpFriendshipRemoveFriend"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Declared IOException from writing the input JSON propagates to the caller. The adapter
        // reads input from this mutation.
        NgpFriendshipRemoveFriendMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = RemoveFriendMutationResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        MutationType.type
    )
    .selections(NgpFriendshipRemoveFriendMutationSelections.query())
    .build()

    /**
     * The single field mirrors the one root field ngpFriendship_removeFriend selected by the
     * mutation.
     */
    data class Data(
        val ngpFriendship_removeFriend: NgpFriendship_removeFriend,
    ) : Mutation.Data

    /**
     * Each branch field matches one inline fragment in the document. For example, a reply with
     * __typename NGPFriendship_FriendshipNotFoundError selects only that branch's description, so
     * onNGPFriendship_FriendshipNotFoundError is the field expected to be filled while the success
     * branch stays null.
     */
    data class NgpFriendship_removeFriend(
        val __typename: String,
        val onNGPFriendship_RemoveFriendSuccess: OnNGPFriendship_RemoveFriendSuccess?,
        val onNGPFriendship_FriendshipNotFoundError: OnNGPFriendship_FriendshipNotFoundError?,
        val onNGPFriendship_RemoveFriendError: OnNGPFriendship_RemoveFriendError?,
    )

    /**
     * playerId is the only field selected on success and is nullable, so a successful removal can
     * still come back without an id.
     */
    data class OnNGPFriendship_RemoveFriendSuccess(
        val playerId: kotlin.String?,
    )

    /**
     * Not-found and generic removal errors have the same shape but are kept as separate types, so
     * callers can tell a missing friendship from any other failure.
     */
    data class OnNGPFriendship_FriendshipNotFoundError(
        val description: kotlin.String?,
    )

    data class OnNGPFriendship_RemoveFriendError(
        val description: kotlin.String?,
    )

    companion object {
        /**
         * The minimized GraphQL document of this mutation.
         * The un-minimized version is:
         *
         * mutation NgpFriendshipRemoveFriend($input: NGPFriendship_RemoveFriendInput!) {
         *   ngpFriendship_removeFriend(input: $input) {
         *     __typename
         *     ... on NGPFriendship_RemoveFriendSuccess {
         *       playerId
         *     }
         *     ... on NGPFriendship_FriendshipNotFoundError {
         *       description
         *     }
         *     ... on NGPFriendship_RemoveFriendError {
         *       description
         *     }
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation NgpFriendshipRemoveFriend(\$input: NGPFriendship_RemoveFriendInput!) { ngpFriendship_removeFriend(input: \$input) { __typename ... on NGPFriendship_RemoveFriendSuccess { playerId } ... on NGPFriendship_FriendshipNotFoundError { description } ... on NGPFriendship_RemoveFriendError { description } } }"
    }

    /**
     * Equality depends only on input, the sole variable, so two removals of the same friend input
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpFriendshipRemoveFriendMutation) return false
        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing input alone matches equals, which compares nothing else.
        return input.hashCode()
    }

    override fun toString(): String {
        // toString prints the input so logged mutations show which friend removal was requested.
        return "NgpFriendshipRemoveFriendMutation(input=$input)"
    }
}
