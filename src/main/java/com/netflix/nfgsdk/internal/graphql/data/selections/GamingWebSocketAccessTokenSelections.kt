/*
 * Declares the selection set for the ngpCreateGamingWebSocketAccessToken mutation field and
 * exposes it through getSelections. The field takes one argument bound to an operation variable,
 * and its non-null result is read through __typename. The success fragment selects an access token
 * and a base64 nonce. The failure fragment selects a reason. The lists are built once, in
 * declaration order, so each inner list exists before the list that nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType

/**
 * Selections for the ngpCreateGamingWebSocketAccessToken field
 */
object GamingWebSocketAccessTokenSelections {
    private val TOKEN_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "gamingWebSocketAccessToken",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nonceB64",
            type = GraphQLString.type.notNull()
        ).build()
    )

    private val REASON_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "reason",
            type = RequestResourceLocationType.type.notNull()
        ).build()
    )

    /**
     * __typename tells the client which of the two fragments applies. Fields from the other
     * fragment are absent from the response.
     */
    private val TOP_FIELDS: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPCreateGamingWebSocketAccessTokenSuccess",
            possibleTypes = listOf("NGPCreateGamingWebSocketAccessTokenSuccess")
        ).selections(TOKEN_FIELDS).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPCreateGamingWebSocketAccessTokenFailure",
            possibleTypes = listOf("NGPCreateGamingWebSocketAccessTokenFailure")
        ).selections(REASON_FIELDS).build()
    )

    /**
     * The argument definition comes from MutationType.mslMasterTokenB64Argument, while its value
     * is read from the variable named mslMasterTokenCbor. An operation using these selections must
     * declare a variable with exactly that name.
     */
    private val SELECTIONS: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpCreateGamingWebSocketAccessToken",
            type = CreateGamingWebSocketAccessTokenOutcome.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.mslMasterTokenB64Argument
                    ).value(CompiledVariable("mslMasterTokenCbor")).build()
                )
            )
            .selections(TOP_FIELDS)
            .build()
    )

    /**
     * Root selections for the ngpCreateGamingWebSocketAccessToken field
     */
    @JvmStatic
    fun getSelections(): List<CompiledSelection> {
        return SELECTIONS
    }
}
