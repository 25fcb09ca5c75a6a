/*
 * Describes the ngpCurrentPlatformGame query field as a nested Apollo compiled selection tree with
 * no variables. The platform game object selects release status, sunset, signup config and game,
 * and the game in turn selects artwork through a fixed argument object. Each inner list is a plain
 * field set with no __typename or fragments, so the selected shape does not depend on the concrete
 * type the server returns. Lists are declared innermost first, so each is set before the list that
 * embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Image as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGameSunset as GameSunset
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as GraphQLDate
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_PlatformGame as PlatformGame
import com.netflix.nfgsdk.internal.graphql.data.type.GameReleaseStatus as ReleaseStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGameSignupConfigType as SignupConfig

/**
 * Compiled selections for the ngpCurrentPlatformGame field.
 */
object CurrentPlatformGameSelections {
    /**
     * Both sunset fields are nullable; the date uses the type imported as GraphQLDate, which is
     * DateTime.
     */
    private val ngpGameSunset = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpSunsetDate",
                type = GraphQLDate.type
            ).build(), 
            CompiledField.Builder(
                name = "ngpDisplaySunsetWarning",
                type = GraphQLBoolean.type
            ).build()
        )

    /**
     * Used as the selection of ngpSignupConfig; it asks only for the nullable gameTrialStatus
     * field.
     */
    private val pinotSignupConfig = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "gameTrialStatus",
                type = NGP_GameTrialStatus.type
            ).build()
        )

    /**
     * Used as the selection of the artwork field inside game; each image yields a nullable url
     * string and a nullable key string.
     */
    private val copyTo = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "url",
                type = GraphQLString.type
            ).build(), 
            CompiledField.Builder(
                name = "key",
                type = GraphQLString.type
            ).build()
        )

    /**
     * gameId and hasBeenPlayed are non-null, while title and artwork may be null. The artwork
     * argument is a constant object, not a variable, so every request asks for APP_ICON in WEBP
     * with width 200, matchStrategy CLOSEST and scaleStrategy DEFAULT. Changing any of these
     * values changes the argument that the normalized cache folds into the field's key.
     */
    private val game = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "gameId",
                type = GraphQLInt.type.notNull()
            ).build(), 
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type
            ).build(), 
            CompiledField.Builder(
                name = "artwork",
                type = Artwork.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Game.paramsA
                    ).value(
                        mapOf<String, Any?>(
                            "artworkType" to "APP_ICON",
                            "format" to "WEBP",
                            "dimension" to mapOf<String, Any?>(
                                "width" to 200,
                                "matchStrategy" to "CLOSEST",
                                "scaleStrategy" to "DEFAULT"
                            )
                        )
                    ).build()
                )
            ).selections(
                selections = copyTo
            ).build(), 
            CompiledField.Builder(
                name = "hasBeenPlayed",
                type = GraphQLBoolean.type.notNull()
            ).build()
        )

    /**
     * Declared after the four lists it embeds, because object properties initialize top to bottom,
     * and a list read before its own initializer runs would not yet be set.
     */
    private val ngpCurrentPlatformGame = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpReleaseStatus",
                type = ReleaseStatus.type
            ).build(), 
            CompiledField.Builder(
                name = "ngpGameSunset",
                type = GameSunset.type
            ).selections(
                selections = ngpGameSunset
            ).build(), 
            CompiledField.Builder(
                name = "ngpSignupConfig",
                type = SignupConfig.type
            ).selections(
                selections = pinotSignupConfig
            ).build(), 
            CompiledField.Builder(
                name = "game",
                type = Game.type
            ).selections(
                selections = game
            ).build()
        )

    /**
     * The root field takes no arguments, so this operation has no variables to bind. Its type is
     * NGP_PlatformGame, used under the alias PlatformGame.
     */
    private val root = listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpCurrentPlatformGame",
                type = PlatformGame.type
            ).selections(
                selections = ngpCurrentPlatformGame
            ).build()
        )

    /**
     * Public entry point, exposed to Java as a static getter and holding the same list as root.
     */
    @JvmStatic
    val currentPlatformGame: List<CompiledSelection> = root
}
