/*
 * Converts the forward more-entries query response between JSON and its Kotlin model, with one
 * adapter per nested object. Reading goes from Data to ngpLeaderboard, then to the NGPLeaderboard
 * fields, then to moreEntries, whose entry fields come from the shared leaderboard-entries
 * fragment adapter. Each nested object is read through obj(true), which buffers it. The inner
 * adapter can then take __typename first, rewind, and read the same object again. The toJson
 * methods emit only names and values, because the obj wrapper opens and closes each object.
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
import com.netflix.nfgsdk.internal.graphql.`data`.LeaderboardMoreEntriesForwardQuery

public object LeaderboardMoreEntriesForwardResponseAdapter {
  public object DataAdapter : Adapter<LeaderboardMoreEntriesForwardQuery.Data> {
    /**
     * Only this key is matched. The read loop stops at the first selectName result other than 0,
     * and ngpLeaderboard stays null if the key never appears.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardQuery.Data {
      var _ngpLeaderboard: LeaderboardMoreEntriesForwardQuery.NgpLeaderboard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null ngpLeaderboard through nullable(), and
          // NgpLeaderboardAdapter is then not called at all.
          0 -> _ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaderboardMoreEntriesForwardQuery.Data(
        ngpLeaderboard = _ngpLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardMoreEntriesForwardQuery.Data,
    ) {
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  public object NgpLeaderboardAdapter : Adapter<LeaderboardMoreEntriesForwardQuery.NgpLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardQuery.NgpLeaderboard {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type test below cannot run without a typename, so its absence throws
      // IllegalStateException rather than quietly leaving the fragment out.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPLeaderboard: LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard? = null
      // This is plain string equality. For
      // {"__typename":"NGPLeaderboard","name":"x","moreEntries":null} the fragment is read with
      // name "x" and a null moreEntries. Any other typename leaves onNGPLeaderboard null.
      if (__typename == "NGPLeaderboard") {
        // The first loop has already moved past the fields it read, so this returns to the
        // object's first field. That works only because DataAdapter wrapped this adapter in
        // obj(true).
        reader.rewind()
        _onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardMoreEntriesForwardQuery.NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = _onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardMoreEntriesForwardQuery.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields go into the same object right after __typename. They are left out
      // entirely when the typename did not match on read.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  public object OnNGPLeaderboardAdapter : Adapter<LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard {
      var _name: String? = null
      var _moreEntries: LeaderboardMoreEntriesForwardQuery.MoreEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required, and missingField throws if it never appeared. moreEntries stays null
      // when it is absent or JSON null.
      return LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard(
        name = _name ?: missingField(reader, "name"),
        moreEntries = _moreEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("moreEntries")
      // nullable() writes a JSON null for a null moreEntries, so this key is always written.
      MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  public object MoreEntriesAdapter : Adapter<LeaderboardMoreEntriesForwardQuery.MoreEntries> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardMoreEntriesForwardQuery.MoreEntries {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Here the typename check runs before the fragment read, so a missing __typename fails
      // without reading any entries.
      check(__typename != null) {
        "__typename was not found"
      }

      // No typename test guards this step: the fragment is always read after rewinding to the
      // object's start. That works because OnNGPLeaderboardAdapter wraps this adapter in
      // obj(true).
      val _leaderboardEntries = run {
        reader.rewind()
        com.netflix.nfgsdk.internal.graphql.`data`.fragment.LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.fromJson(reader, customScalarAdapters)
      }

      return LeaderboardMoreEntriesForwardQuery.MoreEntries(
        __typename = __typename,
        leaderboardEntries = _leaderboardEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardMoreEntriesForwardQuery.MoreEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written straight into this object, with no key of their own.
      com.netflix.nfgsdk.internal.graphql.`data`.fragment.LeaderboardEntriesImpl_ResponseAdapter.RootAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
