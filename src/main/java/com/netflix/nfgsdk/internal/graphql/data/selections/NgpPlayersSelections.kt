/*
 * Declares the selection tree for the ngpPlayers query field, which takes the userIds variable and
 * returns a list. Each item in that list is resolved by __typename into one of three branches:
 * NGPPlayer, NGPPlayerNotFoundError or NGPPlayerLookupError. The NGPPlayer branch is assembled
 * from five fragment selection sets kept in other objects, each wrapped in its own inline fragment
 * on NGPPlayer. Both error branches select playerId and a localized description value. Properties
 * are declared leaves first because an object initializes them top to bottom, and ngpPlayers()
 * returns the finished root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLocalizedStringType as LocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerOutcome as NGPPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query

object NgpPlayersSelections {
    /**
     * All five inline fragments share the NGPPlayer type condition, so for a player result their
     * selection sets apply together and their fields merge into one object. A type other than
     * NGPPlayer gets only __typename from this list.
     */
    private val ngpPlayerSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer",
                possibleTypes = listOf("NGPPlayer")
            ).selections(
                selections = CpuMetricsCollectorInitializer.root
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer",
                possibleTypes = listOf("NGPPlayer")
            ).selections(
                selections = PresenceFragment.presence()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer",
                possibleTypes = listOf("NGPPlayer")
            ).selections(
                selections = FriendshipFragment.friendship()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer",
                possibleTypes = listOf("NGPPlayer")
            ).selections(
                selections = SocialEvidenceSelections.getSelections()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer",
                possibleTypes = listOf("NGPPlayer")
            ).selections(
                selections = BlockSelections.selections
            ).build()
        )

    /**
     * Only the string value of the localized description is requested, and that value may be null.
     */
    private val valueSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build()
        )

    /**
     * In the not-found error, playerId is non-null, so a response without it fails parsing. A
     * missing localizedDescription is accepted as null.
     */
    private val notFoundErrorSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "playerId",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "localizedDescription",
                type = LocalizedDescription.type
            ).selections(
                selections = valueSelections
            ).build()
        )

    private val lookupValueSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "value",
                type = GraphQLString.type
            ).build()
        )

    /**
     * The lookup error carries the same three fields as the not-found case but is built from its
     * own value list, so changing one error's description shape leaves the other untouched.
     */
    private val lookupErrorSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "playerId",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "localizedDescription",
                type = LocalizedDescription.type
            ).selections(
                selections = lookupValueSelections
            ).build()
        )

    /**
     * __typename decides the branch. For example, an item with __typename NGPLookupError matches
     * only the last fragment and reads playerId and localizedDescription, skipping every player
     * fragment.
     */
    private val ngpPlayersSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer",
                possibleTypes = listOf("NGPPlayer")
            ).selections(
                selections = ngpPlayerSelections
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayerNotFoundError",
                possibleTypes = listOf("NGPPlayerNotFoundError")
            ).selections(
                selections = notFoundErrorSelections
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayerLookupError",
                possibleTypes = listOf("NGPPlayerLookupError")
            ).selections(
                selections = lookupErrorSelections
            ).build()
        )

    /**
     * notNull().list() makes each item non-null while the list itself stays nullable. A null
     * ngpPlayers is therefore allowed, but a null entry inside it is not. userIds is bound from
     * the operation variables when the query runs.
     */
    private val ngpPlayersField: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ngpPlayers",
                type = NGPPlayerResult.type.notNull().list()
            ).arguments(
                arguments = listOf(
                    CompiledArgument.Builder(
                        Query.getLatestDiff(),
                    ).value(CompiledVariable("userIds")).build()
                )
            ).selections(
                selections = ngpPlayersSelections
            ).build()
        )

    /**
     * Every call returns the same instance, built once when the object is first accessed.
     */
    @JvmStatic
    fun ngpPlayers() = ngpPlayersField
}
