/*
 * Converts presence fragment data between GraphQL response JSON and nested Kotlin models.
 * PresenceAdapter reads an optional presence object through StatusAdapter. StatusAdapter reads the
 * status, an untyped activeAt value and an optional app through GameAdapter, which reads an
 * optional game through GameInfoAdapter. Each nested object is wrapped with obj().nullable(), so a
 * JSON null at any level becomes a Kotlin null and the deeper adapters are skipped. Writing walks
 * the same chain and emits every key, including null ones.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields as PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters

object PresenceInfoAdapters {
    object PresenceAdapter : Adapter<PresenceInfo> {
        private val RESPONSE_NAMES: List<String> = listOf("presence")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceInfo {
            var presence: PresenceInfo.Presence? = null
            // An absent presence key and an explicit null both leave presence null. Because toJson
            // always writes "presence", an absent key comes back as "presence":null.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                presence = StatusAdapter.obj().nullable().fromJson(reader,
                        customScalarAdapters)
            }
            return PresenceInfo(presence = presence)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PresenceInfo,
        ) {
            writer.name("presence")
            StatusAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.presence)
        }
    }
    object StatusAdapter : Adapter<PresenceInfo.Presence> {
        private val RESPONSE_NAMES: List<String> = listOf("status", "app", "activeAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PresenceInfo.Presence {
            // Holds the parsed "status" field, which is passed to the model as status below.
            var `value`: PresenceStatus? = null
            var app: PresenceInfo.App? = null
            var activeAt: Any? = null
            // None of the three fields is required, so an empty object yields a Presence with
            // status, app and activeAt all null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> `value` =
                            RequestTypeAdapters.PresenceStatusAdapter.nullable().fromJson(reader, customScalarAdapters)

                    1 -> app = GameAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)

                    // activeAt has no fixed type: NullableAnyAdapter returns whatever JSON value
                    // appears there, such as a string, number, list or map, or null.
                    2 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return PresenceInfo.Presence(status = value, app = app, activeAt = activeAt)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PresenceInfo.Presence,
        ) {
            writer.name("status")
            RequestTypeAdapters.PresenceStatusAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.status)
            writer.name("app")
            // A null app writes "app":null without calling GameAdapter.
            GameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.app)
            writer.name("activeAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
        }
    }

    object GameAdapter : Adapter<PresenceInfo.App> {
        private val RESPONSE_NAMES: List<String> = listOf("game")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PresenceInfo.App {
            var game: PresenceInfo.Game? = null
            // This uses the same single-name loop as PresenceAdapter, so game stays null when the
            // key is missing or null.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                game = GameInfoAdapter.obj().nullable().fromJson(reader,
                        customScalarAdapters)
            }
            return PresenceInfo.App(game = game)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PresenceInfo.App,
        ) {
            writer.name("game")
            GameInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.game)
        }
    }

    object GameInfoAdapter : Adapter<PresenceInfo.Game> {
        private val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PresenceInfo.Game {
            var gameId: Int? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // gameId is required and title is optional. {"gameId":7} gives Game(7, null), while
            // {"title":"X"} throws from missingField.
            return PresenceInfo.Game(gameId = gameId ?: missingField(reader, "gameId"), title = title)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: PresenceInfo.Game,
        ) {
            // The model's gameId is a non-null Int, so IntAdapter always emits it as a number.
            writer.name("gameId")
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}
