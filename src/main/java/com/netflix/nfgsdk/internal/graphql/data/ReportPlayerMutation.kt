/*
 * Reports a player by sending a game moderation request through Apollo Kotlin's Mutation
 * interface. The SubmitGameModerationInput is written as the $input variable by
 * ReportPlayerVariablesSerializer. The response is parsed by
 * ReportPlayerResponseAdapter.DataAdapter into Data, whose reportPlayer field takes its name from
 * the alias in the document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReportPlayerResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReportPlayerVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.selections.ReportPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Mutation that reports a player through a game moderation request via NGP
 */
data class ReportPlayerMutation(val input: SubmitGameModerationInput) : Mutation<ReportPlayerMutation.Data> {
    companion object {
        const val OPERATION_NAME: String = "NgpFriendshipReportPlayer"
        const val OPERATION_ID: String = "3b8e341d-5f18-4d1d-a7da-04ecbaffa786"

        /**
         * The alias reportPlayer renames submitGameModerationRequest in the response JSON, and
         * that alias is the field name Data uses. Only isSuccess is selected, through the
         * GameModerationResponse fragment.
         */
        fun getDocument(): String = """mutation NgpFriendshipReportPlayer(${'$'}input: SubmitGameModerationInput!) { reportPlayer: submitGameModerationRequest(request: ${'$'}input) { __typename ... on GameModerationResponse { isSuccess } } }"""
    }

    override fun adapter(): Adapter<Data> = ReportPlayerResponseAdapter.DataAdapter.obj()

    override fun document(): String = getDocument()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root is typed as MutationType, while the query above uses QueryType.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(selections = ReportPlayerSelections.selections()).build()

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        ReportPlayerVariablesSerializer.serialize(writer, this, adapters)
    }

    override fun toString(): String = "NgpFriendshipReportPlayerMutation(input=$input)"

    /**
     * Here reportPlayer is non-nullable, unlike the nullable root field in the link context query.
     */
    data class Data(val reportPlayer: ReportPlayer) : Mutation.Data

    data class ReportPlayer(val __typename: String,
        val onGameModerationResponse: OnGameModerationResponse)

    /**
     * isSuccess is nullable, so a caller must handle null apart from false.
     */
    data class OnGameModerationResponse(val isSuccess: Boolean?)
}
