package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery

public object LeaderboardPrevOccurrenceResponseAdapter {
  public object DataAdapter : Adapter<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data {
      var _ngpLeaderboard_previousOccurrence: LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpLeaderboard_previousOccurrence = NgpLeaderboardPreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data(
        ngpLeaderboard_previousOccurrence = _ngpLeaderboard_previousOccurrence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboardPreviousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  public object NgpLeaderboardPreviousOccurrenceAdapter : Adapter<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence {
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

      var _onNGPLeaderboard: LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.OnNGPLeaderboard? = null
      if (__typename == "NGPLeaderboard") {
        reader.rewind()
        _onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence(
        __typename = __typename,
        onNGPLeaderboard = _onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  public object OnNGPLeaderboardAdapter : Adapter<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.OnNGPLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.OnNGPLeaderboard {
      var _name: String? = null
      var _moreEntries: LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.OnNGPLeaderboard(
        name = _name ?: missingField(reader, "name"),
        moreEntries = _moreEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("moreEntries")
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  public object MoreEntriesAdapter : Adapter<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries {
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

      return LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries(
        __typename = __typename,
        leaderboardEntries = _leaderboardEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.`data`.fragment.CpuFrequencyMetricsCollectorInitializer1.RootAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
