/*
 * Assembles the selection for a game summary. It covers a __typename, a non-null numeric game id,
 * a non-null entity id, an optional title, and an optional list of tags, each with an optional
 * display name. Two further selection sets are pulled in from other objects through inline
 * fragments on Game, so they apply only when __typename is Game. tagSelections must stay above
 * gameSummarySelections because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntityTagType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object GameSummaryFields {
    private val tagSelections = listOf(
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build()
    )

    /**
     * The two Game fragments share one type condition but remain separate entries, and the fields
     * of both land on the same Game response object.
     */
    private val gameSummarySelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "gameId",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unifiedEntityId",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "tags",
            type = EntityTagType.type.list()
        ).selections(tagSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game")
        ).selections(GameContentAdvisorySelections.selections).build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game")
        ).selections(SubGameField.selections).build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> = gameSummarySelections
}
