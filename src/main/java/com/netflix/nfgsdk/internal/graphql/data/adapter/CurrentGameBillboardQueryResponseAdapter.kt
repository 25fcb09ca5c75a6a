package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery.GatewayRequestDetails
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery.Game
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery.Data as GetPutMetricsDataMetrics
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery.HeroImageAsset
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery.NgpCurrentPlatformGame

/**
 * Apollo adapters for the nested response objects. In each adapter, the writer emits the same
 * field names, in the same order, that the reader recognises.
 */
object CurrentGameBillboardQueryResponseAdapter {
    object DataAdapter : Adapter<GetPutMetricsDataMetrics> {
        /**
         * Order matters: the index that selectName returns picks the branch below, so 0 must stay
         * ngpCurrentPlatformGame and 1 gatewayRequestDetails.
         */
        private val RESPONSE_NAMES = listOf("ngpCurrentPlatformGame", "gatewayRequestDetails")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPutMetricsDataMetrics {
            var ngpCurrentPlatformGame: NgpCurrentPlatformGame? = null
            var gatewayRequestDetails: GatewayRequestDetails? = null

            // Fields are accepted in any order. An index outside the list ends the loop, and any
            // field not seen stays null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() consumes the nested object's braces, and nullable() turns a JSON null
                    // into a Kotlin null.
                    0 -> ngpCurrentPlatformGame = NgpCurrentPlatformGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> gatewayRequestDetails = RequestDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetPutMetricsDataMetrics(ngpCurrentPlatformGame = ngpCurrentPlatformGame, gatewayRequestDetails = gatewayRequestDetails)
        }

        /**
         * Only names and values are written here; the enclosing braces come from the obj() wrapper
         * that calls this.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPutMetricsDataMetrics) {
            writer.name("ngpCurrentPlatformGame")
            NgpCurrentPlatformGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
            writer.name("gatewayRequestDetails")
            RequestDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gatewayRequestDetails)
        }
    }

    object NgpCurrentPlatformGameAdapter : Adapter<NgpCurrentPlatformGame> {
        private val RESPONSE_NAMES = listOf("game")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlatformGame {
            var game: Game? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> game = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpCurrentPlatformGame(game = game)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlatformGame) {
            writer.name("game")
            GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
        }
    }

    object GameAdapter : Adapter<Game> {
        private val RESPONSE_NAMES = listOf("gameId", "unifiedEntityId", "heroImageAsset")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
            var gameId: Int? = null
            var unifiedEntityId: String? = null
            var heroImageAsset: HeroImageAsset? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter and StringAdapter take no JSON null, so gameId and
                    // unifiedEntityId must arrive with real values.
                    0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // heroImageAsset is optional: if it is absent or null, the Game gets a null
                    // asset.
                    2 -> heroImageAsset = UrlKeyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If a required field never appeared, missingField throws, so a partial game fails the
            // whole parse instead of getting defaults.
            return Game(
                gameId = gameId ?: missingField(reader, "gameId"),
                unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
                heroImageAsset = heroImageAsset
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
            writer.name("gameId")
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            writer.name("heroImageAsset")
            UrlKeyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.heroImageAsset)
        }
    }

    object UrlKeyAdapter : Adapter<HeroImageAsset> {
        private val RESPONSE_NAMES = listOf("url", "key")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeroImageAsset {
            var url: String? = null
            var key: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both fields use the nullable string adapter, so an asset with neither url
                    // nor key still parses as a HeroImageAsset holding two nulls.
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return HeroImageAsset(url = url, key = key)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeroImageAsset) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        }
    }

    object RequestDetailsAdapter : Adapter<GatewayRequestDetails> {
        private val RESPONSE_NAMES = listOf("__typename", "requestId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GatewayRequestDetails {
            var __typename: String? = null
            var requestId: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename must be present and non-null; requestId may be null or absent.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws if __typename was never read.
            return GatewayRequestDetails(__typename = __typename ?: missingField(reader, "__typename"), requestId = requestId)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GatewayRequestDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("requestId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
        }
    }
}
