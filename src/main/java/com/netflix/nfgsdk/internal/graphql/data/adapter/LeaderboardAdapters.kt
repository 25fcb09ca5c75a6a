/*
 * Converts the JSON response of the previous-occurrence leaderboard query into its Kotlin data
 * classes and back, with one stateless adapter object per nesting level. Reading starts at
 * PreviousOccurrenceAdapter, which passes the root field to LeaderboardAdapter. That adapter
 * passes a matching object to NamedEntryAdapter, which passes the player entry to
 * LeaderboardEntryAdapter, which in turn passes it to the LeaderboardEntry fragment adapter. In
 * this file, the two adapters that rewind their reader are reached only through obj(true), which
 * buffers the object so the rewind can return to its start. Writing follows the same chain, and
 * fragment fields are emitted into the enclosing object rather than under a key of their own.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery as PreviousLeaderboardOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentAdapters

public object LeaderboardAdapters {

  /**
   * Reads a current-player entry as its __typename plus, when the type matches, the
   * LeaderboardEntry fragment parsed from the same object.
   */
  public object LeaderboardEntryAdapter : Adapter<PreviousLeaderboardOperation.CurrentPlayerEntry> {
    /**
     * Only __typename is picked out here; the fragment's own fields are left to
     * FragmentAdapters.StandingAdapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreviousLeaderboardOperation.CurrentPlayerEntry = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreviousLeaderboardOperation.CurrentPlayerEntry,
    ) = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreviousLeaderboardOperation.CurrentPlayerEntry {
      var typename: String? = null
      // Collects __typename until selectName returns an index outside this list, which ends the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = typename
      // A missing __typename throws IllegalStateException through check, before any fragment is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }
      // For __typename "NGPLeaderboard_Entry" the check below passes and the fragment is parsed;
      // for any other type name leaderboardEntry stays null while __typename is still kept.
      var leaderboardEntry:
          LeaderboardEntry? = null
      // The fragment is only read when the object's type matches it
      if (possibleTypes("NGPLeaderboard_Entry").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Going back to the start of the object lets the fragment adapter see every field,
        // including ones the loop above passed over; this depends on the obj(true) wrapping used
        // by NamedEntryAdapter.
        reader.rewind()
        leaderboardEntry =
            FragmentAdapters.StandingAdapter.fromJson(reader, customScalarAdapters)
      }
      return PreviousLeaderboardOperation.CurrentPlayerEntry(
        __typename = __typename,
        leaderboardEntry = leaderboardEntry,
      )
    }

    public fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreviousLeaderboardOperation.CurrentPlayerEntry,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val leaderboardEntry =
          value.leaderboardEntry
      // The fragment's fields follow __typename inside the same object, so a null fragment leaves
      // an object holding only __typename.
      leaderboardEntry?.let{   FragmentAdapters.StandingAdapter.toJson(writer,
          customScalarAdapters, it) }

    }
  }

  /**
   * Reads the fields of an NGPLeaderboard object, where name is required and currentPlayerEntry
   * may be null.
   */
  public object NamedEntryAdapter : Adapter<PreviousLeaderboardOperation.OnNGPLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreviousLeaderboardOperation.OnNGPLeaderboard = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreviousLeaderboardOperation.OnNGPLeaderboard,
    ) = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreviousLeaderboardOperation.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: PreviousLeaderboardOperation.CurrentPlayerEntry? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both a JSON null and an absent key leave currentPlayerEntry null; obj(true) buffers
          // the nested object so LeaderboardEntryAdapter.read can rewind it.
          1 -> currentPlayerEntry =
              LeaderboardAdapters.LeaderboardEntryAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name makes missingField throw, so no OnNGPLeaderboard is built without one.
      return PreviousLeaderboardOperation.OnNGPLeaderboard(
        name = name ?: missingField(reader, "name"),
        currentPlayerEntry = currentPlayerEntry,
      )
    }

    public fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreviousLeaderboardOperation.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // The key is always written, as JSON null when the value is null.
      writer.name("currentPlayerEntry")
      LeaderboardAdapters.LeaderboardEntryAdapter.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  /**
   * Reads a previous-occurrence object as its __typename plus the inline NGPLeaderboard fields
   * when the type matches.
   */
  public object LeaderboardAdapter : Adapter<PreviousLeaderboardOperation.NgpLeaderboard_previousOccurrence> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreviousLeaderboardOperation.NgpLeaderboard_previousOccurrence = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreviousLeaderboardOperation.NgpLeaderboard_previousOccurrence,
    ) = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreviousLeaderboardOperation.NgpLeaderboard_previousOccurrence {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = typename
      check(__typename != null) {
        "__typename was not found"
      }
      // With __typename "NGPLeaderboard" onLeaderboard is filled; with any other type name it
      // stays null and only __typename is returned.
      var onLeaderboard:
          PreviousLeaderboardOperation.OnNGPLeaderboard? = null
      // The inline fragment is only read when the object's type matches it
      if (possibleTypes("NGPLeaderboard").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // NamedEntryAdapter.read is called directly rather than through obj, so it reads the
        // fields of this same rewound object instead of a nested one.
        reader.rewind()
        onLeaderboard =
            LeaderboardAdapters.NamedEntryAdapter.read(reader, customScalarAdapters)
      }
      return PreviousLeaderboardOperation.NgpLeaderboard_previousOccurrence(
        __typename = __typename,
        onNGPLeaderboard = onLeaderboard,
      )
    }

    public fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreviousLeaderboardOperation.NgpLeaderboard_previousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val onLeaderboard =
          value.onNGPLeaderboard
      // The inline-fragment fields, when present, are added to this object after __typename.
      onLeaderboard?.let{
          LeaderboardAdapters.NamedEntryAdapter.write(writer, customScalarAdapters, it) }

    }
  }

  /**
   * Top-level adapter for the query's data object, holding the single root field.
   */
  public object PreviousOccurrenceAdapter : Adapter<PreviousLeaderboardOperation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreviousLeaderboardOperation.Data = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreviousLeaderboardOperation.Data,
    ) = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreviousLeaderboardOperation.Data {
      var previousOccurrence: PreviousLeaderboardOperation.NgpLeaderboard_previousOccurrence? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result is null both for a JSON null and when the key is absent; obj(true) lets
          // LeaderboardAdapter.read rewind the nested object.
          0 -> previousOccurrence =
              LeaderboardAdapters.LeaderboardAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreviousLeaderboardOperation.Data(
        ngpLeaderboard_previousOccurrence = previousOccurrence,
      )
    }

    public fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreviousLeaderboardOperation.Data,
    ) {
      // The key is always written, as JSON null when the value is null.
      writer.name("ngpLeaderboard_previousOccurrence")
      LeaderboardAdapters.LeaderboardAdapter.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }
}
