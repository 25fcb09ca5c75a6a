/*
 * Converts the JSON response of the leaderboard previous-occurrence query into typed data and
 * back, with one Apollo adapter per selection level. Reading starts at DataAdapter, which passes
 * the nullable ngpLeaderboard_previousOccurrence object to LeaderboardPreviousOccurrenceAdapter.
 * That adapter reads __typename and, only for NGPLeaderboard, rewinds and passes the same object
 * to OnLeaderboardAdapter, which reads name and the nullable moreEntries through
 * MoreEntriesAdapter, where the shared leaderboard entries fragment reads the object again. Nested
 * objects are wrapped with obj(true) so they are buffered and rewind() can return to their first
 * field. Writing follows the same path and puts each fragment's fields into one flat object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery as LeaderboardPreviousOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter

object LeaderboardPreviousOccurrenceQueryAdapters {
  /**
   * Entry point for the whole response; it reads only the top-level data object's fields, and the
   * caller opens and closes that object.
   */
  object DataAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.Data {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.Data,
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * The position of a name in this list is the index that selectName returns, so 0 means
     * ngpLeaderboard_previousOccurrence; keys not in the list are skipped.
     */
    private val names: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.Data {
      var leaderboardPreviousOccurrence: LeaderboardPreviousOccurrenceQuery.NgpLeaderboardPreviousOccurrence? = null
      // The loop ends when selectName returns -1, which means no further listed key remains in the
      // object; the order of keys in the JSON does not matter.
      while(true) {
        when (reader.selectName(names)) {
          // A JSON null gives a null field through nullable(), and obj(true) buffers the object so
          // LeaderboardPreviousOccurrenceAdapter can rewind inside it.
          0 -> leaderboardPreviousOccurrence = LeaderboardPreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardPreviousOccurrenceQuery.Data(
        ngpLeaderboardPreviousOccurrence = leaderboardPreviousOccurrence
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      // A null value is written as JSON null, so the key is always present in the output.
      LeaderboardPreviousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
    }
  }

  /**
   * Reads the moreEntries object, taking __typename itself and leaving every other field to the
   * leaderboard entries fragment adapter.
   */
  object MoreEntriesAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.MoreEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.MoreEntries {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.MoreEntries,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val names: List<String> = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.MoreEntries {
      var typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // Rewinding works here because OnLeaderboardAdapter wraps this adapter with obj(true); the
      // fragment then picks its own fields out of the whole object.
      val leaderboardEntries = LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.fromJson(reader, customScalarAdapters)
      // missingField throws when the first pass found no __typename, even though the fragment has
      // already been read.
      return LeaderboardPreviousOccurrenceQuery.MoreEntries(
        __typename = typename ?: missingField(reader, "__typename"),
        leaderboardEntries = leaderboardEntries
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.MoreEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields straight after __typename in the same JSON object, not
      // under a key of its own.
      LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }

  object LeaderboardPreviousOccurrenceAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.NgpLeaderboardPreviousOccurrence> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.NgpLeaderboardPreviousOccurrence {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.NgpLeaderboardPreviousOccurrence,
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Only __typename is read in the first pass, because its value decides whether the inline
     * fragment applies.
     */
    private val names: List<String> = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.NgpLeaderboardPreviousOccurrence {
      var onLeaderboard: LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard? = null
      var typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the missingField calls elsewhere, this throws an IllegalStateException, and it does
      // so before any type check is made.
      check(typename != null) { "__typename was not found" }

      // The inline fragment is only read when the concrete type matches.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Example: with __typename "NGPLeaderboard" the reader goes back to the first field and
        // OnLeaderboardAdapter reads name and moreEntries; any other typename leaves
        // onNGPLeaderboard null.
        reader.rewind()
        onLeaderboard = OnLeaderboardAdapter.read(reader, customScalarAdapters)
      }
      return LeaderboardPreviousOccurrenceQuery.NgpLeaderboardPreviousOccurrence(
        __typename = typename,
        onNGPLeaderboard = onLeaderboard
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.NgpLeaderboardPreviousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When onNGPLeaderboard is null only __typename is written, which matches what the reader
      // gives for a non-matching type.
      value.onNGPLeaderboard?.let { OnLeaderboardAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  object OnLeaderboardAdapter : Adapter<LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard,
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Index 0 is name and index 1 is moreEntries for the selectName loop below.
     */
    private val names: List<String> = listOf("name", "moreEntries")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardPreviousOccurrenceQuery.MoreEntries? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers moreEntries because MoreEntriesAdapter rewinds it before handing it
          // to its fragment.
          1 -> moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, while moreEntries stays null when its key is absent or its value is JSON
      // null.
      return LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard(
        name = name ?: missingField(reader, "name"),
        moreEntries = moreEntries
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPreviousOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      // moreEntries is written even when null, as a JSON null value.
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }
}
