/*
 * Converts the leaderboard top-entries query's JSON response into Data and back, using one adapter
 * per nested level. Data holds an optional ngpLeaderboard. That object carries __typename and,
 * only when the type is NGPLeaderboard, a name and optional topEntries, whose entries come from a
 * shared fragment adapter. Each read first pulls the fields it lists. The two levels that also
 * hold fragment fields then rewind the reader and read the same object again, so the parent must
 * pass them a buffered reader through obj(true). Writing mirrors reading and merges fragment
 * fields into the enclosing object instead of nesting them under a key.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.TopEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesImpl_ResponseAdapter as LeaderboardEntriesAdapters

/**
 * In all four adapters, fromJson and toJson only delegate to read and write.
 */
object TopEntriesAdapters {
  /**
   * Top-level adapter for the whole query result; an absent ngpLeaderboard key leaves Data holding
   * null.
   */
  object LeaderboardAdapter : Adapter<Data> {
    /**
     * The position of each name in this list is the index selectName returns, so the list order
     * must match the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
       "ngpLeaderboard"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpLeaderboard: NgpLeaderboard? = null
      // Keeps taking fields until selectName finds no further listed name; unlisted fields never
      // reach a branch.
      loop@ while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so NgpLeaderboardAdapter can rewind and read the same
          // fields a second time.
          0 ->
            ngpLeaderboard =
                NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          else -> break@loop
        }
      }
      return Data(
        ngpLeaderboard = ngpLeaderboard
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      // Always writes the key, and the nullable wrapper emits JSON null when there is no
      // leaderboard.
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
       "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLeaderboard {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboard
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * The loop consumes the object's fields, so this needs a rewindable reader for the fragment
     * read below to start over.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLeaderboard {
      var __typename: String? = null
      var asNGPLeaderboard: OnNGPLeaderboard? = null
      loop@ while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The type decides whether the fragment applies, so a missing __typename fails here before
      // any type check.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Example: __typename "NGPLeaderboard" matches the single possible type, so name and
      // topEntries are read; any other value leaves onNGPLeaderboard null and those fields unread.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Returns to the start of the buffered object so the fragment adapter can see fields this
        // loop did not read.
        reader.rewind()
        asNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpLeaderboard(
        `__typename` = __typename,
        onNGPLeaderboard = asNGPLeaderboard
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      // Fragment fields go into the same object with no key of their own; a null fragment writes
      // only __typename.
      value.onNGPLeaderboard?.let { OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads only __typename itself; the entries come from the fragment adapter reading the same
   * object.
   */
  object TopEntriesAdapter : Adapter<TopEntries> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
       "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopEntries {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopEntries
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntries {
      var __typename: String? = null
      loop@ while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      // Relies on OnNGPLeaderboardAdapter always wrapping this adapter in obj(true), which is what lets
      // the rewind above succeed.
      val leaderboardEntries = LeaderboardEntriesAdapters.RootAdapter.fromJson(reader,
          customScalarAdapters)

      // An absent __typename throws through missingField, which names the field.
      return TopEntries(
        `__typename` = __typename ?: missingField(reader, "__typename"),
        leaderboardEntries = leaderboardEntries
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopEntries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      // The fragment's fields are written straight into this object, matching how read takes them
      // from the same object after rewinding.
      LeaderboardEntriesAdapters.RootAdapter.toJson(writer, customScalarAdapters,
          value.leaderboardEntries)
    }
  }

  /**
   * Holds the fields that exist only when __typename is NGPLeaderboard; NgpLeaderboardAdapter
   * passes in a reader already rewound to the object's start.
   */
  object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
    /**
     * "name" maps to branch 0 and "topEntries" to branch 1; reordering this list without changing
     * the branches would swap the fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
       "name",
      
       "topEntries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLeaderboard {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPLeaderboard
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLeaderboard {
      var name: String? = null
      var topEntries: TopEntries? = null
      loop@ while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            name = StringAdapter.fromJson(reader, customScalarAdapters)
          
          // Buffered here because TopEntriesAdapter rewinds inside it; an absent key or JSON null
          // leaves topEntries null.
          1 ->
            topEntries =
                TopEntriesAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          else -> break@loop
        }
      }
      // name is required, so an absent name throws through missingField, while topEntries may stay
      // null.
      return OnNGPLeaderboard(
        name = name ?: missingField(reader, "name"),
        topEntries = topEntries
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPLeaderboard
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      // The topEntries key is always written, as JSON null when there are no entries.
      writer.name("topEntries")
      TopEntriesAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.topEntries)
    }
  }
}
