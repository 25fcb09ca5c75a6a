/*
 * Defines a GraphQL query with no variables that fetches the current player's block entries. Each
 * entry carries a creation time and a player, whose details come from the playerFields fragment.
 * The Apollo runtime sends the document, and NgpPlayerPrivacyBlocksQuery_ResponseAdapter parses
 * the reply into the nested data classes below. The top-level player is nullable, so an absent
 * current player yields Data with a null ngpCurrentPlayer.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyBlocksQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpPlayerPrivacyBlocksQuery :
    Query<NgpPlayerPrivacyBlocksQuery.Data> {
    /**
     * The query holds no state, so every instance equals every other. Hashing by class keeps
     * hashCode consistent with that.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "e8a43778-732f-44f7-b5ef-5a4a03559858"

    override fun document(): String = NgpPlayerPrivacyBlocksQuery.document

    override fun name(): String = "NgpPlayerPrivacyBlocks"

    override fun adapter(): Adapter<Data> =
        NgpPlayerPrivacyBlocksQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type,
    )
        .selections(CurrentPlayerSelections.currentPlayerSelections)
        .build()

    /**
     * The body is empty because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // This Query does not have any variables
    }

    data class Data(
        val ngpCurrentPlayer: NgpCurrentPlayer?,
    ) : Query.Data

    data class NgpCurrentPlayer(
        val __typename: String,
        val onNGPCurrentPlayer: OnNGPCurrentPlayer,
    )

    data class OnNGPCurrentPlayer(
        val id: String,
        val blocks: List<Block>,
    )

    /**
     * createdAt is typed Any, so callers must cast it to whatever type the response adapter
     * produces.
     */
    data class Block(
        val createdAt: Any,
        val player: Player,
    )

    /**
     * Pairs the concrete __typename with the fields the playerFields fragment selects.
     */
    data class Player(
        val __typename: String,
        val playerFields: PlayerFields,
    )

    companion object {
        /**
         * The fragment definition is appended after the operation in the same string, because the
         * operation spreads ...playerFields. The fragment asks for a 320-pixel square profile icon
         * and gets either a url or an unavailable-error message.
         */
        val document: String
            get() = "query NgpPlayerPrivacyBlocks { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id blocks { createdAt player { __typename ...playerFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
    }
}
