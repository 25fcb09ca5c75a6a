/*
 * Fetches the context (player and payload) behind a shared link url through Apollo Kotlin's Query
 * interface. The companion object holds the operation name, id and document text that name(), id()
 * and document() return. rootField() builds the compiled field tree from the selections object,
 * serializeVariables() hands the url to a serializer, and adapter() turns the JSON response into
 * Data. The result is a union, so LinkContextResult keeps __typename plus one nullable field for
 * each inline fragment in the document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LinkContextResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LinkContextVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Query to NGP backend to get the link context (player and payload) for a link url
 */
data class LinkContextQuery(val url: String) : Query<LinkContextQuery.Data> {
    companion object {
        const val OPERATION_NAME: String = "NgpLinkSharingGetLinkContext"
        const val OPERATION_ID: String = "bf99f578-4c00-486b-8a8a-099f6aa811c3"

        /**
         * Each ${'$'} puts a literal dollar sign into the raw string, so $url stays a GraphQL
         * variable instead of a Kotlin template. The playerFields fragment asks for the icon at
         * SQUARE_320 size, and the icon is itself a union of a url or an unavailable message.
         */
        fun getDocument(): String = """query NgpLinkSharingGetLinkContext(${'$'}url: String!) { ngpLinks_getLinkContext(url: ${'$'}url) { __typename ... on NGPLinks_GetLinkContextSuccess { link { player { __typename ...playerFields } payload } } ... on NGPLinks_LinkNotFoundError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"""
    }

    /**
     * obj() wraps the data adapter so that it reads the enclosing JSON object.
     */
    override fun adapter(): Adapter<Data> = LinkContextResponseAdapter.LinkContextAdapter.obj()

    override fun document(): String = getDocument()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(selections = com.netflix.nfgsdk.internal.graphql.data.selections.LinkContextQuerySelections.selections()).build()

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The serializer receives the whole query, from which it takes url as the $url variable.
        LinkContextVariablesSerializer.serialize(writer, this, adapters)
    }

    override fun toString(): String = "NgpLinkSharingGetLinkContextQuery(url=$url)"

    /**
     * This field is nullable, so a null ngpLinks_getLinkContext in the response can be held here.
     */
    data class Data(val ngpLinks_getLinkContext: LinkContextResult?) : Query.Data

    data class LinkContextResult(val __typename: String,
        val onLinkContextSuccess: OnLinkContextSuccess?,
        val onLinkNotFoundError: OnLinkNotFoundError?,
        val onLinkError: OnLinkError?)

    data class OnLinkContextSuccess(val link: Link)

    data class Link(val player: Player?,
        val payload: String?)

    /**
     * __typename is kept next to the fragment data, matching the __typename selected before
     * ...playerFields.
     */
    data class Player(val __typename: String,
        val playerFragment: PlayerFields)

    data class OnLinkNotFoundError(val developerMessage: String?)

    data class OnLinkError(val developerMessage: String?)
}
