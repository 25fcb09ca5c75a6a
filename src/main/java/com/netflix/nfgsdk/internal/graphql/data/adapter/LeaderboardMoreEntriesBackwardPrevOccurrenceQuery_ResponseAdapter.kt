package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence as NGPLeaderboard_1
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data as NGPLeaderboard_PreviousOccurrence_1
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter

object LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_ResponseAdapter {
  /**
   * Adapter for the data root holding one field, ngpLeaderboard_previousOccurrence. Whether that
   * field is absent or null, the result is a null leaderboard.
   */
  object PreviousOccurrenceAdapter : Adapter<NGPLeaderboard_PreviousOccurrence_1> {
    private val names: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NGPLeaderboard_PreviousOccurrence_1 = read(reader,
        customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NGPLeaderboard_PreviousOccurrence_1
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NGPLeaderboard_PreviousOccurrence_1 {
      var ngpLeaderboard_previousOccurrence: NGPLeaderboard_1? = null

      // The loop ends as soon as selectName returns anything but 0, so a missing field leaves the
      // value null instead of failing.
      while(true) {
        when(reader.selectName(names)) {
          // obj(true) buffers the nested object so NGPLeaderboardAdapter can rewind and read the
          // same object a second time for its fragment.
          0 -> ngpLeaderboard_previousOccurrence =
              NGPLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NGPLeaderboard_PreviousOccurrence_1(
        ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NGPLeaderboard_PreviousOccurrence_1
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NGPLeaderboardAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  /**
   * The first pass selects only __typename. The inline fragment's fields are taken in a second
   * pass over the same buffered object.
   */
  object NGPLeaderboardAdapter : Adapter<NGPLeaderboard_1> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NGPLeaderboard_1 = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NGPLeaderboard_1
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPLeaderboard_1 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the nullable fields, a missing __typename throws here, before any fragment is
      // chosen.
      check(__typename != null) { "__typename was not found" }
      // The inline fragment is only read when the object is an NGPLeaderboard.
      val _singleFragmentDelegate = if(possibleTypes("NGPLeaderboard").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding is needed because the first pass did not select name or moreEntries.
        reader.rewind()
        OnNGPLeaderboardAdapter.read(reader, customScalarAdapters)
      }

      else {
        // Any other __typename keeps only __typename with a null delegate. For example, with "X",
        // name and moreEntries are dropped.
        null
      }
      return NGPLeaderboard_1(
        __typename = __typename,
        onNGPLeaderboard = _singleFragmentDelegate
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NGPLeaderboard_1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename. A null delegate
      // leaves an object with __typename alone.
      if(value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.write(writer, customScalarAdapters,
            value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Fields of the inline fragment. name is required, while moreEntries may be null or absent.
   */
  object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
    private val names: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLeaderboard = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPLeaderboard
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: MoreEntries? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              moreEntries =
              MoreEntriesAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when name never appeared in the object.
      return OnNGPLeaderboard(
        name = name ?: missingField(reader, "name"),
        moreEntries = moreEntries
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPLeaderboard
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.moreEntries)
    }
  }

  /**
   * Unlike NGPLeaderboardAdapter, this always reads the fragment, whatever __typename holds.
   */
  object MoreEntriesAdapter : Adapter<MoreEntries> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MoreEntries = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MoreEntries
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoreEntries {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      val _singleFragmentDelegate =  LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment is read, so a fragment error surfaces before
      // a missing __typename does.
      return MoreEntries(
        __typename = __typename ?: missingField(reader, "__typename"),
        leaderboardEntries = _singleFragmentDelegate
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MoreEntries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in one object. Here the delegate is never null, so
      // it is always written.
      LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.toJson(writer, customScalarAdapters,
          value.leaderboardEntries)
    }
  }
}
