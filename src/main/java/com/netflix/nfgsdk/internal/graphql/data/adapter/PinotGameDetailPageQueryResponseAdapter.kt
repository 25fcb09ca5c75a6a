package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer as CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailerAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails as GameMetricFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboardAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary as GameStatsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.CoreStats
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfoAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboard as SystemMetricsLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtwork as SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfo as Utilities

/**
 * Response adapters for PinotGameDetailPageQuery.
 */
object PinotGameDetailPageQueryResponseAdapter {
  object GamesAdapter : Adapter<PinotGameDetailPageQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("games")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Data
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Data {
      var games: List<PinotGameDetailPageQuery.Game?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each game is buffered with obj(true) because GameAdapter and OnGameAdapter both
          // rewind it. For example, "games": [null, {...}] gives a list of [null, Game], and
          // "games": null gives null.
          0 -> games =
              GameAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotGameDetailPageQuery.Data(games)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Data
    ) {
      writer.name("games")
      GameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.games)
    }
  }

  object GameAdapter : Adapter<PinotGameDetailPageQuery.Game> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "unifiedEntityId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Game = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Game
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Game {
      var typename: String? = null
      var unifiedEntityId: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the game object lets OnGameAdapter see every field again,
      // including __typename and unifiedEntityId.
      reader.rewind()
      val metrics: PinotGameDetailPageQuery.OnGame = OnGameAdapter.read(reader,
          customScalarAdapters)
      // Both strings are required, but they are checked after metrics is read, so a failure inside
      // the metrics fragments is reported first.
      return PinotGameDetailPageQuery.Game(typename ?:
          missingField(reader, "__typename"), unifiedEntityId ?:
          missingField(reader, "unifiedEntityId"), metrics)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Game
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      // Metrics have no key of their own. Their fields are written flat into the game object after
      // the two fields above.
      OnGameAdapter.write(writer, customScalarAdapters, value.onGame)
    }
  }

  object OnGameAdapter : Adapter<PinotGameDetailPageQuery.OnGame> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.OnGame = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.OnGame
    ) = write(writer, customScalarAdapters, value)

    /**
     * One JSON object is read seven times: once for __typename, then once by each of six fragment
     * adapters.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.OnGame {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment read consumes the object from its start, so every read needs a rewind first.
      // Dropping one would leave the next fragment starting past the fields it needs.
      reader.rewind()
      val metric: GameMetricFragment = FragmentAdapters.GameDetailsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val stats: GameStatsFragment = CoreStats.CoreStatsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val logger: SystemMetricsLogger = GameBillboardAdapters.GameBillboardAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val collector: CpuFrequencyMetricsCollector = GameTrailerAdapters.GameTrailerAdapter.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val utilities: Utilities = GameInstallationInfoAdapters.GameInstallationInfoAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val delegate: SystemMetricsLoggerDelegate =
          FragmentAdapters.ArtworkDataAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked last, after all six fragments were built from the same object.
      return PinotGameDetailPageQuery.OnGame(typename ?:
          missingField(reader, "__typename"), metric, stats, logger, collector, utilities,
          delegate)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.OnGame
    ) {
      // The write order mirrors the read order: __typename, then the six fragments, all flat in
      // one object without keys of their own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FragmentAdapters.GameDetailsAdapter.toJson(writer, customScalarAdapters, value.gameDetails)
      CoreStats.CoreStatsAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
      GameBillboardAdapters.GameBillboardAdapter.toJson(writer, customScalarAdapters, value.gameBillboard)
      GameTrailerAdapters.GameTrailerAdapter.toJson(writer, customScalarAdapters, value.gameTrailer)
      GameInstallationInfoAdapters.GameInstallationInfoAdapter.toJson(writer, customScalarAdapters, value.gameInstallationInfo)
      FragmentAdapters.ArtworkDataAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
    }
  }
}
