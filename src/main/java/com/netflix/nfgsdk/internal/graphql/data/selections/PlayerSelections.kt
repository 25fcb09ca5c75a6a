package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerBaseFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerDetailsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerInfoFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerStatusFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerValueFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Builtins
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedTypes
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerArgs
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Types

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
        playerFragments = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                CompiledGraphQL._notNull(Builtins.string.type() as CompiledType) as CompiledType
            )
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(PlayerBaseFragment.fields())
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(PlayerDetailsFragment.fields())
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(PlayerStatusFragment.fields())
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(PlayerInfoFragment.fields())
                .build(),
            CompiledFragment.Builder("NGPPlayer", listOf<String>("NGPPlayer"))
                .selections(PlayerValueFragment.fields())
                .build()
        )

        valueSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "value",
                Builtins.string.type() as CompiledType
            )
                .build()
        )

        notFoundFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                CompiledGraphQL._notNull(Builtins.string.type() as CompiledType) as CompiledType
            )
                .build(),
            CompiledField.Builder(
                "playerId",
                CompiledGraphQL._notNull(Types.id.type() as CompiledType) as CompiledType
            )
                .build(),
            CompiledField.Builder(
                "localizedDescription",
                LocalizedTypes.localized.type() as CompiledType
            )
                .selections(valueSelections)
                .build()
        )

        lookupValueSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                "value",
                Builtins.string.type() as CompiledType
            )
                .build()
        )

        lookupFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                CompiledGraphQL._notNull(Builtins.string.type() as CompiledType) as CompiledType
            )
                .build(),
            CompiledField.Builder(
                "playerId",
                CompiledGraphQL._notNull(Types.id.type() as CompiledType) as CompiledType
            )
                .build(),
            CompiledField.Builder(
                "localizedDescription",
                LocalizedTypes.localized.type() as CompiledType
            )
                .selections(lookupValueSelections)
                .build()
        )

        playerResults = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                CompiledGraphQL._notNull(Builtins.string.type() as CompiledType) as CompiledType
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

        ngpPlayerRoot = listOf<CompiledSelection>(
            CompiledField.Builder(
                "ngpPlayer",
                PlayerTypes.player.type() as CompiledType
            )
                .arguments(
                    listOf<CompiledArgument>(
                        CompiledArgument.Builder(PlayerArgs.handle.definition())
                            .value(CompiledVariable("handle"))
                            .build()
                    )
                )
                .selections(playerResults)
                .build()
        )
    }
}
