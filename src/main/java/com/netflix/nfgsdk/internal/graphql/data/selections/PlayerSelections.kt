/*
 * Builds the compiled selection tree for the `ngpPlayer` query once, in the object initializer,
 * and returns it from `selections`. The tree is built from the bottom up. The player's five
 * `NGPPlayer` fragments pull their selection lists from other selection objects. Each of the two
 * error types asks for `__typename`, `playerId` and a `localizedDescription` with its `value`. A
 * `__typename`-discriminated layer then joins the player and both error fragments under the root
 * field, which takes one argument bound to the `handle` variable. Nothing is reassigned after
 * init, so every read returns the same list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object PlayerSelections {

    /**
     * The selections for the `ngpPlayer` query field.
     */
    @JvmStatic
    val selections: List<CompiledSelection>
        get() = ngpPlayerRoot

    /**
     * `__typename` plus the inline fragments on the `NGPPlayer` type.
     */
    private val playerFragments: List<CompiledSelection>

    /**
     * Selections of `localizedDescription` in the `NGPPlayerNotFoundError` type: the `value` field.
     */
    private val valueSelections: List<CompiledSelection>

    /**
     * Selections of the `NGPPlayerNotFoundError` type: `__typename`, `playerId` and `localizedDescription`.
     */
    private val notFoundFields: List<CompiledSelection>

    /**
     * Selections of `localizedDescription` in the `NGPPlayerLookupError` type: the `value` field.
     */
    private val lookupValueSelections: List<CompiledSelection>

    /**
     * Selections of the `NGPPlayerLookupError` type: `__typename`, `playerId` and `localizedDescription`.
     */
    private val lookupFields: List<CompiledSelection>

    /**
     * `__typename` plus the fragments for the player and for both error types.
     */
    private val playerResults: List<CompiledSelection>

    /**
     * The root field `ngpPlayer` with its `handle` argument.
     */
    private val ngpPlayerRoot: List<CompiledSelection>

    init {
        // All five fragments target NGPPlayer and differ only in which shared selection list they
        // include. Reading those lists here initializes the objects that own them, so those
        // objects must not depend on PlayerSelections in turn.
        playerFragments = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(CpuMetricsCollectorInitializer.root)
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(PresenceFragment.presence())
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(FriendshipFragment.friendship())
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(SocialEvidenceSelections.getSelections())
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(BlockSelections.selections)
                .build()
        )

        // value is left nullable, and localizedDescription is nullable too, so value is only read
        // when a description is present.
        valueSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "value",
                GraphQLString.type
            )
                .build()
        )

        // playerId is declared non-null while localizedDescription may be null. The same shape is
        // repeated for the lookup error below with its own lists.
        notFoundFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "playerId",
                GraphQLID.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "localizedDescription",
                NGPLocalizedStringType.type
            )
                .selections(valueSelections)
                .build()
        )

        // A separate list with the same single nullable value field, so the two error types share
        // no list instances.
        lookupValueSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "value",
                GraphQLString.type
            )
                .build()
        )

        lookupFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "playerId",
                GraphQLID.type.notNull()
            )
                .build(),
            CompiledField.Builder(
                "localizedDescription",
                NGPLocalizedStringType.type
            )
                .selections(lookupValueSelections)
                .build()
        )

        // __typename decides which of the three fragments a response matches. The NGPPlayer
        // fragment nests playerFragments, which requests __typename again at that level.
        playerResults = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            )
                .build(),
            CompiledFragment.Builder(
                "NGPPlayer",
                listOf<String>("NGPPlayer")
            )
                .selections(playerFragments)
                .build(),
            CompiledFragment.Builder(
                "NGPPlayerNotFoundError",
                listOf<String>("NGPPlayerNotFoundError")
            )
                .selections(notFoundFields)
                .build(),
            CompiledFragment.Builder(
                "NGPPlayerLookupError",
                listOf<String>("NGPPlayerLookupError")
            )
                .selections(lookupFields)
                .build()
        )

        // NGPPlayerOutcome.type is not wrapped in notNull, so the whole ngpPlayer result may be
        // null. The single argument uses the definition from
        // QueryType.StatefulSystemMetricsCollector(), and its value is the handle variable,
        // supplied when the query runs.
        ngpPlayerRoot = listOf<CompiledSelection>(
            CompiledField.Builder(
                "ngpPlayer",
                NGPPlayerOutcome.type
            )
                .arguments(
                    listOf<CompiledArgument>(
                        CompiledArgument.Builder(QueryType.StatefulSystemMetricsCollector())
                            .value(CompiledVariable("handle"))
                            .build()
                    )
                )
                .selections(playerResults)
                .build()
        )
    }
}
