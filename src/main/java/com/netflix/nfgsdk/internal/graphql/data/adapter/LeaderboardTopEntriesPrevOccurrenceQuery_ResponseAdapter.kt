/*
 * Decodes and encodes the JSON response of the leaderboard previous-occurrence query with one
 * adapter per nesting level. DataAdapter reads the root field and passes it to
 * PreviousOccurrenceAdapter. That adapter reads __typename and, for NGPLeaderboard objects, hands
 * the same object to OnNGPLeaderboardAdapter. OnNGPLeaderboardAdapter reads name and topEntries,
 * and TopEntriesAdapter combines __typename with the shared leaderboard entries fragment adapter.
 * Both adapters that rewind are reached through obj(true), so their object is buffered before it
 * is read a second time. On write, inline fragment and fragment fields go flat into the same JSON
 * object as __typename.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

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
import com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardTopEntriesPrevOccurrenceQuery as LeaderboardPreviousOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.LeaderboardEntriesImpl_ResponseAdapter.RootAdapter as LeaderboardEntriesAdapter

object LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter {
  object DataAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.Data> {
    /**
     * selectName maps the next field to its index in this list; index 0 is the only case handled,
     * and any other result ends the read loop.
     */
    private val names: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPreviousOccurrenceQuery.Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.Data,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPreviousOccurrenceQuery.Data {
      // Stays null when the field is absent or JSON null, and Data is built with null in both
      // cases instead of failing.
      var ngpLeaderboard_previousOccurrence: LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence? =
          null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the object so PreviousOccurrenceAdapter can rewind it, and
          // nullable() passes a JSON null through as null.
          0 -> ngpLeaderboard_previousOccurrence =
              PreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardPreviousOccurrenceQuery.Data(
        ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.Data,
    ) {
      // The obj wrapper opens and closes the JSON object around PreviousOccurrenceAdapter.write,
      // and nullable() writes JSON null when the field is null.
      writer.name("ngpLeaderboard_previousOccurrence")
      PreviousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLeaderboard_previousOccurrence)
    }
  }

  object PreviousOccurrenceAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    /**
     * Only __typename is read on this first pass; name and topEntries are read on the second pass
     * after the rewind.
     */
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      // Stays null unless the typename check below passes.
      var asNGPLeaderboard: LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type decision needs __typename, so a response without it throws IllegalStateException
      // before any fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }
      // The NGPLeaderboard fields are read from the same object when the typename matches.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // For __typename "NGPLeaderboard" the check passes and onNGPLeaderboard is filled; for any
        // other typename it stays null. Rewinding works only because DataAdapter wrapped this
        // adapter in obj(true).
        reader.rewind()
        asNGPLeaderboard = OnNGPLeaderboardAdapter.read(reader, customScalarAdapters)
      }
      return LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence(
        __typename = __typename,
        onNGPLeaderboard = asNGPLeaderboard
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.NgpLeaderboard_previousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline fragment's fields are written into the same object right after __typename,
      // giving the flat shape that read expects; a null onNGPLeaderboard writes __typename alone.
      value.onNGPLeaderboard?.let {
        OnNGPLeaderboardAdapter.write(writer,
            customScalarAdapters, it)
      }
    }
  }

  object OnNGPLeaderboardAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard> {
    /**
     * Fields of the NGPLeaderboard inline fragment; __typename is not listed, so it is not
     * captured on this pass.
     */
    private val names: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries: LeaderboardPreviousOccurrenceQuery.TopEntries? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is needed because TopEntriesAdapter rewinds to read its fragment. A
          // null or absent topEntries stays null.
          1 -> topEntries = TopEntriesAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // name is required and missingField throws, so a response without it fails here, while
      // topEntries may be absent or null.
      if (name == null) {
        missingField(reader, "name")
      }
      return LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard(
        name = name,
        topEntries = topEntries
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // topEntries is always written, as JSON null when absent, so reading the output back yields
      // the same null.
      writer.name("topEntries")
      TopEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.topEntries)
    }
  }

  object TopEntriesAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.TopEntries> {
    /**
     * Only __typename is matched here; the fragment fields are left for the rewound read below.
     */
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPreviousOccurrenceQuery.TopEntries = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.TopEntries,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPreviousOccurrenceQuery.TopEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object.
      reader.rewind()
      // The fragment adapter reads the whole buffered object from its start, so its fields come
      // from the same JSON object as __typename, and the result is stored as leaderboardEntries.
      val cpuFrequencyMetricsCollectorInitializer =
          LeaderboardEntriesAdapter.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment read, so the fragment adapter has already consumed the
      // object before missingField throws for a missing __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return LeaderboardPreviousOccurrenceQuery.TopEntries(
        __typename = __typename,
        leaderboardEntries = cpuFrequencyMetricsCollectorInitializer
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.TopEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, matching
      // the flat shape that read expects.
      LeaderboardEntriesAdapter.toJson(writer, customScalarAdapters,
          value.leaderboardEntries)
    }
  }
}
