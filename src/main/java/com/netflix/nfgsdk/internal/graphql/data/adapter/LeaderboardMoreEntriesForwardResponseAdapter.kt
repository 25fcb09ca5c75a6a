package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.StatefulSystemMetricsCollector

public object LeaderboardMoreEntriesForwardResponseAdapter {
  public object DataAdapter : Adapter<StatefulSystemMetricsCollector.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.Data {
      var _ngpLeaderboard: StatefulSystemMetricsCollector.NgpLeaderboard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatefulSystemMetricsCollector.Data(
        ngpLeaderboard = _ngpLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatefulSystemMetricsCollector.Data,
    ) {
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  public object NgpLeaderboardAdapter : Adapter<StatefulSystemMetricsCollector.NgpLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.NgpLeaderboard {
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

      var _onNGPLeaderboard: StatefulSystemMetricsCollector.OnNGPLeaderboard? = null
      if (__typename == "NGPLeaderboard") {
        reader.rewind()
        _onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return StatefulSystemMetricsCollector.NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = _onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatefulSystemMetricsCollector.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  public object OnNGPLeaderboardAdapter : Adapter<StatefulSystemMetricsCollector.OnNGPLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.OnNGPLeaderboard {
      var _name: String? = null
      var _moreEntries: StatefulSystemMetricsCollector.MoreEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StatefulSystemMetricsCollector.OnNGPLeaderboard(
        name = _name ?: missingField(reader, "name"),
        moreEntries = _moreEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatefulSystemMetricsCollector.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("moreEntries")
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  public object MoreEntriesAdapter : Adapter<StatefulSystemMetricsCollector.MoreEntries> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.MoreEntries {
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

      return StatefulSystemMetricsCollector.MoreEntries(
        __typename = __typename,
        leaderboardEntries = _leaderboardEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatefulSystemMetricsCollector.MoreEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.`data`.fragment.CpuFrequencyMetricsCollectorInitializer1.RootAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
