package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardTopEntriesPrevOccurrenceQuery

public object LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter {
  public object Data : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesPrevOccurrenceQuery.Data {
      var _ngpLeaderboard_previousOccurrence: LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardTopEntriesPrevOccurrenceQuery.Data(
        ngpLeaderboard_previousOccurrence = _ngpLeaderboard_previousOccurrence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardTopEntriesPrevOccurrenceQuery.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboard_previousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  public object NgpLeaderboard_previousOccurrenceAdapter : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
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

      var _onNGPLeaderboard: LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard? = null
      if (__typename == "NGPLeaderboard") {
        reader.rewind()
        _onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(
        __typename = __typename,
        onNGPLeaderboard = _onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  public object OnNGPLeaderboardAdapter : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard {
      var _name: String? = null
      var _topEntries: LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _topEntries = TopEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard(
        name = _name ?: missingField(reader, "name"),
        topEntries = _topEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("topEntries")
      TopEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  public object TopEntriesAdapter : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries {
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

      return LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries(
        __typename = __typename,
        leaderboardEntries = _leaderboardEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.`data`.fragment.CpuFrequencyMetricsCollectorInitializer1.RootAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
