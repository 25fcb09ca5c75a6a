/*
 * Converts the response of the previous-occurrence, player-centered leaderboard query between JSON
 * and its data classes. DataAdapter reads the top-level field and passes it to
 * NgpLeaderboard_previousOccurrenceAdapter, which reads __typename and, for an NGPLeaderboard,
 * rewinds and lets OnNGPLeaderboardAdapter read name and playerCentricEntries.
 * PlayerCentricEntriesAdapter follows the same pattern and hands an entries connection to the
 * shared LeaderboardEntriesImpl fragment adapter. Each rewind needs the reader to hold the object
 * in a buffer, so every nested object that rewinds is wrapped in obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery

public object PlayerCenteredResponseAdapter {
  public object DataAdapter : Adapter<LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.Data> {
    /**
     * selectName returns an index into this list, and the loop below ends as soon as it returns
     * anything else.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.Data {
      var _ngpLeaderboard_previousOccurrence: LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the next adapter can rewind it. nullable()
          // turns a JSON null into a null field.
          0 -> _ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no missingField check here, so an absent key gives the same null as an explicit
      // JSON null.
      return LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.Data(
        ngpLeaderboard_previousOccurrence = _ngpLeaderboard_previousOccurrence
      )
    }

    /**
     * Writes only the name/value pair with no braces, so whatever wraps this adapter owns
     * beginObject and endObject.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboard_previousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  public object NgpLeaderboard_previousOccurrenceAdapter : Adapter<LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename, because no view can be
      // chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPLeaderboard: LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.OnNGPLeaderboard? = null
      // This is a plain string comparison rather than a possibleTypes check, so only the exact
      // name "NGPLeaderboard" fills onNGPLeaderboard. Any other __typename leaves the view null.
      if (__typename == "NGPLeaderboard") {
        // Without the rewind, OnNGPLeaderboardAdapter would start after __typename and miss fields
        // that came before it.
        reader.rewind()
        _onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(
        __typename = __typename,
        onNGPLeaderboard = _onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The view's fields are written flat into the same object right after __typename, not as a
      // nested object.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  public object OnNGPLeaderboardAdapter : Adapter<LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.OnNGPLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.OnNGPLeaderboard {
      var _name: String? = null
      var _playerCentricEntries: LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.PlayerCentricEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as above: PlayerCentricEntriesAdapter rewinds after
          // reading __typename.
          1 -> _playerCentricEntries = PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required, so missingField throws when it is absent. playerCentricEntries may be
      // null or absent.
      return LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.OnNGPLeaderboard(
        name = _name ?: missingField(reader, "name"),
        playerCentricEntries = _playerCentricEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("playerCentricEntries")
      PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
  }

  public object PlayerCentricEntriesAdapter : Adapter<LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.PlayerCentricEntries> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.PlayerCentricEntries {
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

      // Only an exact "NGPLeaderboard_EntriesConnection" rewinds and decodes the fragment from the
      // start of the object. Any other type keeps leaderboardEntries null.
      val _leaderboardEntries = if (__typename == "NGPLeaderboard_EntriesConnection") {
        reader.rewind()
        com.netflix.nfgsdk.internal.graphql.`data`.fragment.LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.PlayerCentricEntries(
        __typename = __typename,
        leaderboardEntries = _leaderboardEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery.PlayerCentricEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When leaderboardEntries is null, only __typename is written. Otherwise the fragment's
      // fields follow it flat in the same object.
      value.leaderboardEntries?.let { com.netflix.nfgsdk.internal.graphql.`data`.fragment.LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
