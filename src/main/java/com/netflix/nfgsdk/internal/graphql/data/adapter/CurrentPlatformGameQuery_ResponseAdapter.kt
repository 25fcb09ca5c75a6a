/*
 * Converts the JSON response of the current platform game query to and from typed objects, with
 * one adapter object for each nested selection. Reading starts at DataAdapter, which hands the
 * ngpCurrentPlatformGame object to CurrentPlatformGameAdapter. That adapter passes on to the
 * sunset, signup and game adapters, and GameAdapter passes on to ArtworkAdapter. Each fromJson
 * matches field names against its private NAMES list, keeps the last value seen for each field,
 * and builds the result after its loop exits. Each toJson writes every field in a fixed order.
 * Nested adapters handle only the fields inside an object, so callers wrap them in obj() to open
 * and close that object and in nullable() to accept a JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery as CurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GameReleaseStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGP_GameTrialStatus_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGP_ReleaseStatus_ResponseAdapter

object CurrentPlatformGameQuery_ResponseAdapter {
    /**
     * Both fields are optional, so an empty artwork object yields Artwork(url = null, key = null).
     */
    object ArtworkAdapter: Adapter<CurrentPlatformGameQuery.Artwork> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.Artwork {
            var url: String? = null
            var key: String? = null

            // selectName gives the index of the next field name within NAMES. Indexes 0 and 1 are
            // stored, and any other result ends the loop. If a key appears twice, the later value
            // overwrites the earlier one.
            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CurrentPlatformGameQuery.Artwork(
                url = url,
                key = key
            )
        }

        /**
         * Writes only the field pairs, with no beginObject or endObject calls, because the obj()
         * wrapper used by GameAdapter supplies the enclosing braces. A null url or key is still
         * written, as a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.Artwork) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        }

        /**
         * The position of each name is the index matched in fromJson, so reordering this list
         * without updating the when branches would store values in the wrong fields.
         */
        private val NAMES: List<String> = listOf("url", "key")
    }

    object DataAdapter: Adapter<CurrentPlatformGameQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.Data {
            var currentPlatformGame: CurrentPlatformGameQuery.NgpCurrentPlatformGame? = null

            // Single-field form of the usual loop: it repeats only while selectName returns 0 and
            // stops on any other result. If the key is absent, the result is
            // Data(ngpCurrentPlatformGame = null).
            while (reader.selectName(NAMES) == 0) {
                // obj() enters and leaves the nested object around CurrentPlatformGameAdapter.
                // nullable() turns a JSON null into a null field instead of trying to read an
                // object.
                currentPlatformGame = CurrentPlatformGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }

            return CurrentPlatformGameQuery.Data(
                ngpCurrentPlatformGame = currentPlatformGame
            )
        }

        /**
         * DataAdapter itself is not wrapped in obj() here, so whoever calls it must already be
         * positioned inside the top-level data object, both when reading and when writing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.Data) {
            writer.name("ngpCurrentPlatformGame")
            CurrentPlatformGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
        }

        private val NAMES: List<String> = listOf("ngpCurrentPlatformGame")
    }

    object GameAdapter: Adapter<CurrentPlatformGameQuery.Game> {
        /**
         * Example: for {"gameId":7,"title":null,"hasBeenPlayed":true}, the indexes 0, 1 and 3 set
         * gameId = 7, title = null and hasBeenPlayed = true. artwork stays null, and the result is
         * Game(7, null, null, true).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.Game {
            var gameId: Int? = null
            var title: String? = null
            var artwork: CurrentPlatformGameQuery.Artwork? = null
            var hasBeenPlayed: Boolean? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // gameId and hasBeenPlayed use the non-nullable Int and Boolean adapters,
                    // unlike the optional title and artwork.
                    0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> {
                        hasBeenPlayed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }

            // These checks come before construction so that an absent required field is reported
            // by name through missingField, which throws, instead of failing later at a bare !!.
            gameId  ?: missingField(reader, "gameId")
            hasBeenPlayed ?: missingField(reader, "hasBeenPlayed")

            return CurrentPlatformGameQuery.Game(
                gameId = gameId!!,
                title =  title,
                artwork = artwork,
                hasBeenPlayed = hasBeenPlayed!!
            )
        }

        /**
         * Always writes all four keys in this order, whatever order they had when read. Null title
         * and artwork become JSON nulls.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.Game) {
            writer.name("gameId")
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("artwork")
            ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)

            writer.name("hasBeenPlayed")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBeenPlayed)
        }

        /**
         * Index mapping: gameId 0, title 1, artwork 2, hasBeenPlayed 3, matching the when branches
         * in fromJson.
         */
        private val NAMES: List<String> = listOf("gameId", "title", "artwork", "hasBeenPlayed")
    }

    object CurrentPlatformGameAdapter: Adapter<CurrentPlatformGameQuery.NgpCurrentPlatformGame> {

        /**
         * All four fields are optional and have no missingField checks, so an empty object
         * produces a NgpCurrentPlatformGame whose properties are all null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.NgpCurrentPlatformGame {
            var releaseStatus: GameReleaseStatus? = null
            var gameSunset: CurrentPlatformGameQuery.NgpGameSunset? = null
            var signupConfig: CurrentPlatformGameQuery.NgpSignupConfig? = null
            var game: CurrentPlatformGameQuery.Game? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    // The release status is an enum value rather than an object, so it is wrapped
                    // only in nullable() and not in obj().
                    0 -> releaseStatus = NGP_ReleaseStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> gameSunset = GameSunsetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> signupConfig = SignupConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                   else -> break@loop
                }
            }

            return CurrentPlatformGameQuery.NgpCurrentPlatformGame(
                ngpReleaseStatus = releaseStatus,
                ngpGameSunset = gameSunset,
                ngpSignupConfig = signupConfig,
                game = game
            )
        }

        /**
         * Key names written here match NAMES, so an object written by toJson can be read back by
         * fromJson into the same fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.NgpCurrentPlatformGame) {
            writer.name("ngpReleaseStatus")
            NGP_ReleaseStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpReleaseStatus)

            writer.name("ngpGameSunset")
            GameSunsetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpGameSunset)

            writer.name("ngpSignupConfig")
            SignupConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpSignupConfig)

            writer.name("game")
            GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
        }

        private val NAMES: List<String> = listOf("ngpReleaseStatus", "ngpGameSunset", "ngpSignupConfig", "game")
    }

    object GameSunsetAdapter: Adapter<CurrentPlatformGameQuery.NgpGameSunset> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.NgpGameSunset {
            // Typed as Any? because NullableAnyAdapter reads whatever JSON value is present and
            // applies no conversion to a date type.
            var sunsetDate: Any? = null
            var displaySunsetWarning: Boolean? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> {
                        sunsetDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    }
                    // Absent or JSON null both leave displaySunsetWarning as null, which callers
                    // cannot tell apart.
                    1 -> displaySunsetWarning = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CurrentPlatformGameQuery.NgpGameSunset(
                ngpSunsetDate = sunsetDate,
                ngpDisplaySunsetWarning = displaySunsetWarning
            )
        }

        /**
         * The sunset date is written back through the same untyped adapter, so its JSON shape is
         * kept as read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  CurrentPlatformGameQuery.NgpGameSunset) {
            writer.name("ngpSunsetDate")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ngpSunsetDate)

            writer.name("ngpDisplaySunsetWarning")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ngpDisplaySunsetWarning)
        }

        private val NAMES: List<String> = listOf("ngpSunsetDate", "ngpDisplaySunsetWarning")
    }

    object SignupConfigAdapter: Adapter<CurrentPlatformGameQuery.NgpSignupConfig> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.NgpSignupConfig {
            // The one field is read through the enum adapter wrapped in nullable(), so an empty
            // object gives NgpSignupConfig(gameTrialStatus = null).
            var status: NGP_GameTrialStatus? = null

            loop@ while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> status = NGP_GameTrialStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CurrentPlatformGameQuery.NgpSignupConfig(
                gameTrialStatus = status
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.NgpSignupConfig) {
            // The key written, gameTrialStatus, is the single entry in NAMES, so a value written
            // here reads back at index 0.
            writer.name("gameTrialStatus")
            NGP_GameTrialStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.gameTrialStatus)
        }

        private val NAMES: List<String> = listOf("gameTrialStatus")
    }
}
