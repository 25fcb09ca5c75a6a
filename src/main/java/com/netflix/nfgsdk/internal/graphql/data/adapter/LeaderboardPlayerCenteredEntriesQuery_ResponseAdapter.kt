/*
 * Converts the player-centered leaderboard query response between JSON and its Kotlin model.
 * Reading goes from Data to ngpLeaderboard, then to the NGPLeaderboard fields, then to
 * playerCentricEntries, whose entry fields come from the shared leaderboard-entries fragment
 * adapter. Every nested object passes through obj(true), so the inner adapter can read __typename,
 * rewind, and read the same buffered object again. Both fragment reads depend on an exact typename
 * match; on a mismatch the fragment is left null. The toJson methods emit names and values only,
 * because the obj wrapper opens and closes each object.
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
import com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardPlayerCenteredEntriesQuery

public object LeaderboardPlayerCenteredEntriesQuery_ResponseAdapter {
  public object Data : Adapter<LeaderboardPlayerCenteredEntriesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.Data {
      var _ngpLeaderboard: LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key or a JSON null leaves ngpLeaderboard null. Otherwise the object is
          // buffered so that NgpLeaderboardAdapter can rewind inside it.
          0 -> _ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardPlayerCenteredEntriesQuery.Data(
        ngpLeaderboard = _ngpLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPlayerCenteredEntriesQuery.Data,
    ) {
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  public object NgpLeaderboardAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fragment decisions below compare this value, so its absence throws
      // IllegalStateException instead of yielding an object with no fragment.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPLeaderboard: LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard? = null
      // Only an exact "NGPLeaderboard" typename rewinds and reads name and playerCentricEntries.
      // Any other typename keeps _onNGPLeaderboard null.
      if (__typename == "NGPLeaderboard") {
        reader.rewind()
        _onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = _onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPlayerCenteredEntriesQuery.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object after __typename, and only when they
      // were read in the first place.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  public object OnNGPLeaderboardAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard {
      var _name: String? = null
      var _playerCentricEntries: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The obj(true) wrapper is needed because PlayerCentricEntriesAdapter rewinds to read
          // its fragment. A JSON null or an absent key leaves this field null.
          1 -> _playerCentricEntries = PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required, and missingField throws when the key never appeared.
      // playerCentricEntries may stay null.
      return LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard(
        name = _name ?: missingField(reader, "name"),
        playerCentricEntries = _playerCentricEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPlayerCenteredEntriesQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("playerCentricEntries")
      // nullable() writes a JSON null for a null playerCentricEntries, so the key is always
      // present.
      PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
  }

  public object PlayerCentricEntriesAdapter : Adapter<LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries {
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

      // The fragment is read only when __typename is exactly "NGPLeaderboard_EntriesConnection".
      // For example, a typename of "Other" gives leaderboardEntries = null.
      val _leaderboardEntries = if (__typename == "NGPLeaderboard_EntriesConnection") {
        // The loop above has already passed __typename, so this returns to the object's first
        // field for the fragment adapter. That relies on the obj(true) buffering done by
        // OnNGPLeaderboardAdapter.
        reader.rewind()
        com.netflix.nfgsdk.internal.graphql.`data`.fragment.LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries(
        __typename = __typename,
        leaderboardEntries = _leaderboardEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardPlayerCenteredEntriesQuery.PlayerCentricEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written inline after __typename with no key of their own, and they
      // are skipped when leaderboardEntries is null.
      value.leaderboardEntries?.let { com.netflix.nfgsdk.internal.graphql.`data`.fragment.LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
