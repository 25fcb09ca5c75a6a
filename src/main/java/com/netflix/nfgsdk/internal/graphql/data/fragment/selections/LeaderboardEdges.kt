/*
 * Describes one page of a leaderboard connection: a non-null pageInfo and a non-null list of
 * non-null edges, where each edge holds a non-null entry node. Both pageInfo and each node select
 * __typename and then spread a fragment from another object: PageInfo's selections for paging data
 * and PlayerRankFields' selections for the entry. The lists are declared from the innermost
 * outward because each one reads the earlier ones while the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntryEdge
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Entry
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo

object LeaderboardEdges {
    /**
     * The fragment object PageInfo is written with its full package path because the imported
     * schema type PageInfo would otherwise take precedence for the bare name.
     */
    private val pageInfoSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PageInfo",
            possibleTypes = listOf("PageInfo")
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PageInfo.selections
        ).build()
    )

    private val entrySelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_Entry",
            possibleTypes = listOf("NGPLeaderboard_Entry")
        ).selections(
            selections = PlayerRankFields.selections
        ).build()
    )

    private val nodeField = listOf(
        CompiledField.Builder(
            name = "node",
            type = NGPLeaderboard_Entry.type.notNull()
        ).selections(entrySelections).build()
    )

    /**
     * Read the edges type from the inside out: each edge is notNull, the edges form a list, and
     * the list itself is notNull. Neither the list nor any of its elements may be null, and every
     * edge must carry a node.
     */
    private val leaderboardSelections = listOf(
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        ).selections(pageInfoSelections).build(),
        CompiledField.Builder(
            name = "edges",
            type = NGPLeaderboardEntryEdge.type.notNull().list().notNull()
        ).selections(nodeField).build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> = leaderboardSelections
}
