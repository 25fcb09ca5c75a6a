/*
 * Parses and writes the JSON data of the LeaderboardCurrentPlayerEntryQuery response with Apollo
 * adapters, nesting from the top data object down to the current player's entry. Reading goes
 * LeaderboardWrapperAdapter, then LeaderboardAdapter, PlayerAdapter, LeaderboardEntryAdapter and
 * TotalCoresAdapter, and writing follows the same path. The two polymorphic levels read __typename
 * first and test it against one type name. On a match they rewind the object and read it again for
 * the type-specific fields; otherwise those fields stay null. Because of that rewind, those levels
 * are reached through obj(true), which buffers the whole object before the adapter sees it.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry as TotalCores
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentAdapters.StandingAdapter as TotalCoresAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.Data as LeaderboardWrapper
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard as PlayerMetrics

object LeaderboardResponseAdapter {
  object LeaderboardWrapperAdapter : Adapter<LeaderboardWrapper> {
    /**
     * selectName returns an index into this list and skips names it does not know. It returns -1
     * once the object has no more names, which ends each read loop in these adapters.
     */
    private val RESPONSE_FIELDS = listOf("ngpLeaderboard")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardWrapper {
       return readWrapper(jsonReader, customScalarAdapters)
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardWrapper) {
       writeWrapper(jsonWriter, customScalarAdapters, value)
    }

   fun readWrapper(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardWrapper {
      var ngpLeaderboard: Leaderboard? = null

      while(true) {
        when(jsonReader.selectName(RESPONSE_FIELDS)) {
          // obj(true) buffers the ngpLeaderboard object so LeaderboardAdapter can rewind it.
          // nullable() turns a JSON null into a null ngpLeaderboard, and a missing key also leaves
          // it null.
          0 -> ngpLeaderboard = LeaderboardAdapter.obj(true).nullable().fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardWrapper(
        ngpLeaderboard = ngpLeaderboard
      )
    }

   fun writeWrapper(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardWrapper) {
      jsonWriter.name("ngpLeaderboard")
      // Writes the nested object, or a JSON null when there is none; obj() opens and closes the
      // braces around LeaderboardAdapter's fields.
      LeaderboardAdapter.obj(true).nullable().toJson(jsonWriter, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object LeaderboardAdapter : Adapter<Leaderboard> {
    /**
     * Only __typename is matched in the first pass; every other key is skipped until the rewind.
     */
    private val LEADERBOARD_FIELDS = listOf("__typename")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard {
       return readLeaderboard(jsonReader, customScalarAdapters)
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard) {
       writeLeaderboard(jsonWriter, customScalarAdapters, value)
    }

   fun readLeaderboard(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard {
      var __typename: String? = null

      while(true) {
        when(jsonReader.selectName(LEADERBOARD_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }
      // A leaderboard without __typename cannot be matched to a type, so reading fails with
      // IllegalStateException instead of building a partial object.
      check(__typename != null) {
        "__typename was not found"
      }
      var toNGPLeaderboard: PlayerMetrics? = null

      // Example: __typename "NGPLeaderboard" passes, so the object is read again for name and
      // currentPlayerEntry. Any other type name leaves onNGPLeaderboard null and those fields
      // unread.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Read the same object again from the start for the fragment's fields
        jsonReader.rewind()
        toNGPLeaderboard = PlayerAdapter.readPlayer(jsonReader, customScalarAdapters)
      }
      return Leaderboard(
        __typename = __typename,
        onNGPLeaderboard = toNGPLeaderboard
      )
    }

   fun writeLeaderboard(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard) {
      jsonWriter.name("__typename")
      StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the same object after __typename, mirroring how they
      // were read from it. They are left out when the type did not match on reading.
      if (value.onNGPLeaderboard != null) {
        PlayerAdapter.writePlayer(jsonWriter, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object LeaderboardEntryAdapter : Adapter<LeaderboardEntry> {
    private val LEADERBOARD_ENTRY_FIELDS = listOf("__typename")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
       return readEntry(jsonReader, customScalarAdapters)
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
       writeEntry(jsonWriter, customScalarAdapters, value)
    }

   fun readEntry(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
      var __typename: String? = null

      while(true) {
        when(jsonReader.selectName(LEADERBOARD_ENTRY_FIELDS)) {
          0 -> __typename = StringAdapter.fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as in readLeaderboard: without __typename the entry cannot be matched, and
      // reading fails.
      check(__typename != null) {
        "__typename was not found"
      }
      var toNGPLeaderboardEntry: TotalCores? = null

      // Only an entry typed "NGPLeaderboard_Entry" is read a second time through
      // TotalCoresAdapter; for any other type, leaderboardEntry stays null.
      if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Read the same object again from the start for the fragment's fields
        jsonReader.rewind()
        toNGPLeaderboardEntry = TotalCoresAdapter.fromJson(jsonReader, customScalarAdapters)
      }
      return LeaderboardEntry(
        __typename = __typename,
        leaderboardEntry = toNGPLeaderboardEntry
      )
    }

   fun writeEntry(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
      jsonWriter.name("__typename")
      StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)
      // Fragment fields go right after __typename, and only when the type matched on reading.
      if (value.leaderboardEntry != null) {
        TotalCoresAdapter.toJson(jsonWriter, customScalarAdapters, value.leaderboardEntry)
      }
    }
  }

  object PlayerAdapter : Adapter<PlayerMetrics> {
    private val PLAYER_FIELDS = listOf("name", "currentPlayerEntry")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetrics {
       return readPlayer(jsonReader, customScalarAdapters)
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetrics) {
       writePlayer(jsonWriter, customScalarAdapters, value)
    }

   fun readPlayer(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetrics {
      var name: String? = null
      // currentPlayerEntry is optional, so a missing key or a JSON null leaves it null, while name
      // is required below.
      var currentPlayerEntry: LeaderboardEntry? = null

      while(true) {
        when(jsonReader.selectName(PLAYER_FIELDS)) {
          0 -> name = StringAdapter.fromJson(jsonReader, customScalarAdapters)
          // obj(true) buffers the entry so LeaderboardEntryAdapter can rewind it for its type
          // check.
          1 -> currentPlayerEntry = LeaderboardEntryAdapter.obj(true).nullable().fromJson(jsonReader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when name was absent or null, so a built PlayerMetrics always carries
      // a name.
      return PlayerMetrics(
        name = name ?: missingField(jsonReader, "name"),
        currentPlayerEntry = currentPlayerEntry
      )
    }

   fun writePlayer(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetrics) {
      jsonWriter.name("name")
      StringAdapter.toJson(jsonWriter, customScalarAdapters, value.name)
      jsonWriter.name("currentPlayerEntry")
      // Both keys are always written, and a null entry becomes a JSON null.
      LeaderboardEntryAdapter.obj(true).nullable().toJson(jsonWriter, customScalarAdapters, value.currentPlayerEntry)
    }
  }
}
