/*
 * Lays out, as fixed Apollo selections, what a game response holds: its unified entity, the action
 * run when it is pressed, and an app icon image. The public `selections` joins three private
 * chains. Each chain reads `__typename` before an inline fragment, so the concrete type can be
 * checked against that fragment's possible types. The artwork branch binds a query variable as a
 * field argument, so any operation using these selections must supply `imageParamsForAppIcon`.
 * Properties initialise in declaration order, so each inner list is defined above the list that
 * nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.KeyUrlFields

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.GameDetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.PinotAction
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.EntityTagType
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity

/** Selections for a game's unified entity, press action and contextual artwork. */
object GameSelections {
    /**
     * `id`, `displayName` and `isDisplayable` are all nullable, so a tag with any of them missing
     * still fits this shape.
     */
    private val idFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type
        )
        .build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "isDisplayable",
            type = GraphQLBoolean.type
        )
        .build()
    )

    /**
     * `gameId`, `detailsPageType` and `unifiedEntityId` are non-null, while `title` and `tags` may
     * be null. `tags` uses `list()` without `notNull()`, so both the list and each of its items
     * may be null. Each non-null item is read with `idFields`.
     */
    private val gameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "gameId",
            type = GraphQLInt.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "detailsPageType",
            type = GameDetailsPageType.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "unifiedEntityId",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "tags",
            type = EntityTagType.type.list()
        )
        .selections(idFields)
        .build()
    )

    /**
     * Two inline fragments share the Game condition. When `__typename` is Game, the fields of both
     * `gameFields` and `SubGameField.selections` are read for the same object. Any other concrete
     * type of `unifiedEntity` returns only `__typename`.
     */
    private val gameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game")
        )
        .selections(gameFields)
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game")
        )
        .selections(SubGameField.selections)
        .build()
    )

    /**
     * Only the concrete action types listed here get the fields from `GameActionFields.actions()`.
     * An `onPress` value of any unlisted type keeps just its `__typename`, even though the field
     * itself is typed as PinotAction.
     */
    private val actionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "PinotAction",
            possibleTypes = listOf("PinotPrePostPlayExitPlayerAction", "PinotEntityPlaybackAction", "PinotEntityAddToListAction", "PinotApplyDeltaAction", "PinotPageRefreshAction", "PinotPageUpdateAction", "PinotNavigateToMyListTabAction", "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction", "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction", "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction", "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction", "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction", "PinotExitPlayerAction", "PinotSendToMobileDeviceAction", "PinotEntityShareAction", "PinotNavigateToGameUpdateAction", "PinotNavigateToGamesPageAction", "PinotNavigateToCollectionAction", "PinotMessagingNavigateToHomepageAction", "PinotMessagingNavigateToCollectionAction", "PinotMessagingNavigateToCustomUrlAction", "AB71816_PinotScrollToEntityAction", "AB74220_PinotEntityThumbRatingAction", "AB74220_PinotPostPlayWatchCreditsAction", "PinotNavigateToVerticalVideoFeedAction")
        )
        .selections(GameActionFields.actions())
        .build()
    )

    /**
     * `__typename` must be Image for the fields from `KeyUrlFields.selections()` to be read. Any
     * other name leaves only `__typename`.
     */
    private val imageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Image",
            possibleTypes = listOf("Image")
        )
        .selections(KeyUrlFields.selections())
        .build()
    )

    // The app icon artwork is requested under the alias "icon" with the caller's image params.
    private val artworkSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "artwork",
            type = Image.type
        )
        .alias("icon")
        .arguments(
            listOf(
                CompiledArgument.Builder(
                    PinotContextualArtwork.paramsArgument
                )
                .value(CompiledVariable("imageParamsForAppIcon"))
                .build()
            )
        )
        .selections(imageSelections)
        .build()
    )

    /**
     * All three top-level fields are nullable, and `unifiedEntity` is read in full only for the
     * Game type. For example, a non-null `contextualArtwork` is read through `artworkSelections`,
     * so its image appears under the response key `icon` rather than `artwork`.
     */
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "unifiedEntity",
            type = UnifiedEntity.type
        )
        .selections(gameSelections)
        .build(),
        CompiledField.Builder(
            name = "onPress",
            type = PinotAction.type
        )
        .selections(actionSelections)
        .build(),
        CompiledField.Builder(
            name = "contextualArtwork",
            type = PinotContextualArtwork.type
        )
        .selections(artworkSelections)
        .build()
    )
}
