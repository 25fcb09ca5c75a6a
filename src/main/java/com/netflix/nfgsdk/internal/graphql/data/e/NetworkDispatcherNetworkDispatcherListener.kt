package com.netflix.nfgsdk.internal.graphql.data.e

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
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollectorAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameMetricFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameMetricFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameStatsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameStatsFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.fragment.Utilities
import com.netflix.nfgsdk.internal.graphql.data.fragment.UtilitiesAdapters

/**
 * Response adapters for PinotGameDetailPageQuery.
 */
object NetworkDispatcherNetworkDispatcherListener {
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
          // Each game is buffered with obj(true) because GameAdapter and GameMetricsAdapter both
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
      // Rewinding to the start of the game object lets GameMetricsAdapter see every field again,
      // including __typename and unifiedEntityId.
      reader.rewind()
      val metrics: PinotGameDetailPageQuery.GameMetrics = GameMetricsAdapter.read(reader,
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
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      // Metrics have no key of their own. Their fields are written flat into the game object after
      // the two fields above.
      GameMetricsAdapter.write(writer, customScalarAdapters, value.metrics)
    }
  }

  object GameMetricsAdapter : Adapter<PinotGameDetailPageQuery.GameMetrics> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.GameMetrics = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.GameMetrics
    ) = write(writer, customScalarAdapters, value)

    /**
     * One JSON object is read seven times: once for __typename, then once by each of six fragment
     * adapters.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.GameMetrics {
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
      val metric: GameMetricFragment = GameMetricFragmentAdapters.GameMetricFragmentAdapter.read(reader, customScalarAdapters)
      reader.rewind()
      val stats: GameStatsFragment = GameStatsFragmentAdapters.GameStatsFragmentAdapter.read(reader, customScalarAdapters)
      reader.rewind()
      val logger: SystemMetricsLogger = SystemMetrics.SystemMetricsLoggerAdapter.read(reader, customScalarAdapters)
      reader.rewind()
      val collector: CpuFrequencyMetricsCollector = CpuFrequencyMetricsCollectorAdapters.CpuFrequencyMetricsCollectorAdapter.read(reader,
          customScalarAdapters)
      reader.rewind()
      val utilities: Utilities = UtilitiesAdapters.UtilitiesAdapter.read(reader, customScalarAdapters)
      reader.rewind()
      val delegate: SystemMetricsLoggerDelegate =
          FragmentAdapters.SystemMetricsLoggerDelegateAdapter.read(reader, customScalarAdapters)
      // __typename is checked last, after all six fragments were built from the same object.
      return PinotGameDetailPageQuery.GameMetrics(typename ?:
          missingField(reader, "__typename"), metric, stats, logger, collector, utilities,
          delegate)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.GameMetrics
    ) {
      // The write order mirrors the read order: __typename, then the six fragments, all flat in
      // one object without keys of their own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      GameMetricFragmentAdapters.GameMetricFragmentAdapter.write(writer, customScalarAdapters, value.metric)
      GameStatsFragmentAdapters.GameStatsFragmentAdapter.write(writer, customScalarAdapters, value.stats)
      SystemMetrics.SystemMetricsLoggerAdapter.write(writer, customScalarAdapters, value.logger)
      CpuFrequencyMetricsCollectorAdapters.CpuFrequencyMetricsCollectorAdapter.write(writer, customScalarAdapters, value.collector)
      UtilitiesAdapters.UtilitiesAdapter.write(writer, customScalarAdapters, value.utilities)
      FragmentAdapters.SystemMetricsLoggerDelegateAdapter.write(writer, customScalarAdapters, value.delegate)
    }
  }
}
