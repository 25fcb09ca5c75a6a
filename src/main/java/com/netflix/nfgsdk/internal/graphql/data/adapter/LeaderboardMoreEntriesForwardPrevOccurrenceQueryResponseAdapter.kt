package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.CompositeMetricsCollectorBuilder

public object LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter {
  public object Data : Adapter<CompositeMetricsCollectorBuilder.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.Data {
      var _ngpLeaderboardPreviousOccurrence: CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpLeaderboardPreviousOccurrence = NgpLeaderboardPreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CompositeMetricsCollectorBuilder.Data(
        ngpLeaderboardPreviousOccurrence = _ngpLeaderboardPreviousOccurrence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboardPreviousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
    }
  }

  public object NgpLeaderboardPreviousOccurrenceAdapter : Adapter<CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPLeaderboard: CompositeMetricsCollectorBuilder.OnNGPLeaderboard? = null
      if (__typename == "NGPLeaderboard") {
        reader.rewind()
        _onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence(
        __typename = __typename,
        onNGPLeaderboard = _onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.NgpLeaderboardPreviousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  public object OnNGPLeaderboardAdapter : Adapter<CompositeMetricsCollectorBuilder.OnNGPLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.OnNGPLeaderboard {
      var _name: String? = null
      var _moreEntries: CompositeMetricsCollectorBuilder.MoreEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CompositeMetricsCollectorBuilder.OnNGPLeaderboard(
        name = _name ?: missingField(reader, "name"),
        moreEntries = _moreEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("moreEntries")
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  public object MoreEntriesAdapter : Adapter<CompositeMetricsCollectorBuilder.MoreEntries> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollectorBuilder.MoreEntries {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      val _leaderboardEntries = run {
        reader.rewind()
        com.netflix.nfgsdk.internal.graphql.`data`.fragment.CpuFrequencyMetricsCollectorInitializer1.RootAdapter.fromJson(reader, customScalarAdapters)
      }

      return CompositeMetricsCollectorBuilder.MoreEntries(
        __typename = __typename,
        leaderboardEntries = _leaderboardEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.MoreEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.`data`.fragment.CpuFrequencyMetricsCollectorInitializer1.RootAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
