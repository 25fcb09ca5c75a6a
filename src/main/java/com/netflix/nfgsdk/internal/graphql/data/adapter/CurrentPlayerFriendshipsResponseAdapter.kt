/*
 * Converts the JSON response of the current player's friendships query to and from typed data
 * classes. DataAdapter is the entry point and hands ngpCurrentPlayer to NgpCurrentPlayerAdapter.
 * That adapter reads __typename, rewinds, and reads id and the friendship list through
 * PlayerFriendshipsAdapter. Each friendship's player goes through PlayerAdapter, which rewinds
 * twice so the account and presence fragment adapters each read the whole object. The rewinds rely
 * on the callers wrapping these adapters with obj(true), which buffers the object first.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery as CurrentPlayerFriendshipsOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceInfoAdapters

object CurrentPlayerFriendshipsResponseAdapter {
  object FriendshipAdapter: Adapter<CurrentPlayerFriendshipsOperation.Friendship> {
    /**
     * The position of each key in this list is the branch number matched in fromJson; reordering
     * it without the when branches would read values into the wrong variables.
     */
    private val names: List<String> = listOf("createdAt", "readAt", "player")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlayerFriendshipsOperation.Friendship {
      var createdAt: Any? = null
      var readAt: Any? = null
      var player: CurrentPlayerFriendshipsOperation.Player? = null
      while (true) {
        // selectName returns the index of the next listed key, skipping any other keys, and a
        // negative value at the end of the object, which ends the loop.
        when (reader.selectName(names)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, adapters)
          // readAt may be JSON null, so it stays null and is never reported as missing, unlike
          // createdAt and player.
          1 -> readAt = NullableAnyAdapter.fromJson(reader, adapters)
          // Buffered (true) so that PlayerAdapter can rewind the player object once for each
          // fragment it reads.
          2 -> player = PlayerAdapter.obj(true).fromJson(reader, adapters)
          else -> break
        }
      }
      // missingField throws when a required key was never read, so a Friendship is only built with
      // createdAt and player present.
      return CurrentPlayerFriendshipsOperation.Friendship(
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        readAt = readAt,
        player = player ?: missingField(reader, "player")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: CurrentPlayerFriendshipsOperation.Friendship
    ) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, adapters, value.createdAt)

      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, adapters, value.readAt)

      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, adapters, value.player)
    }
  }

  object PlayerAdapter: Adapter<CurrentPlayerFriendshipsOperation.Player> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        CurrentPlayerFriendshipsOperation.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Each fragment reads the same object again from its start
      reader.rewind()

      // Each fragment adapter reads to the end of the object, so without the next rewind the
      // presence adapter would find nothing left to read.
      val playerBasics = AccountResponseAdapter.AccountAdapter.fromJson(reader, adapters)

      reader.rewind()

      val playerDetails = PresenceInfoAdapters.PresenceAdapter.fromJson(reader, adapters)
      return CurrentPlayerFriendshipsOperation.Player(
        __typename = __typename ?: missingField(reader, "__typename"),
       playerFields = playerBasics,
        presenceFields = playerDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: CurrentPlayerFriendshipsOperation.Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      // Fragment fields are written directly into the current object after __typename, not nested
      // under a key of their own.
      AccountResponseAdapter.AccountAdapter.toJson(writer, adapters, value.playerFields)
      PresenceInfoAdapters.PresenceAdapter.toJson(writer, adapters, value.presenceFields)
    }
  }

  /**
   * Reads the root ngpCurrentPlayer object, whose remaining fields come from the
   * OnNGPCurrentPlayer inline fragment.
   */
  object NgpCurrentPlayerAdapter: Adapter<CurrentPlayerFriendshipsOperation.NgpCurrentPlayer> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        CurrentPlayerFriendshipsOperation.NgpCurrentPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The inline fields are read from the start of the same object
      reader.rewind()

      // Always parsed, whatever __typename says, so a missing id or friendships throws even when
      // the type name differs.
      val playerFriendships = PlayerFriendshipsAdapter.fromJson(reader, adapters)
      return CurrentPlayerFriendshipsOperation.NgpCurrentPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
         onNGPCurrentPlayer = playerFriendships
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: CurrentPlayerFriendshipsOperation.NgpCurrentPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      PlayerFriendshipsAdapter.toJson(writer, adapters, value.onNGPCurrentPlayer)
    }
  }

  object PlayerFriendshipsAdapter : Adapter<CurrentPlayerFriendshipsOperation.OnNGPCurrentPlayer> {
    private val names: List<String> = listOf("id", "friendships")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlayerFriendshipsOperation.OnNGPCurrentPlayer {
      var id: String? = null
      var friendships: List<CurrentPlayerFriendshipsOperation.Friendship>? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          // Unbuffered obj(): each friendship is read in a single pass, and only its nested player
          // is buffered.
          1 -> friendships = FriendshipAdapter.obj().list().fromJson(reader, adapters)
          else -> break
        }
      }
      return CurrentPlayerFriendshipsOperation.OnNGPCurrentPlayer(
        id = id ?: missingField(reader, "id"),
        friendships = friendships ?: missingField(reader, "friendships")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: CurrentPlayerFriendshipsOperation.OnNGPCurrentPlayer
    ) {
      writer.name("id")
          StringAdapter.toJson(writer, adapters, value.id)

      writer.name("friendships")
          FriendshipAdapter.obj().list().toJson(writer, adapters, value.friendships)
    }
  }

  object DataAdapter : Adapter<CurrentPlayerFriendshipsOperation.Data> {
    private val names: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlayerFriendshipsOperation.Data {
      var ngpCurrentPlayer: CurrentPlayerFriendshipsOperation.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(names)) {
          // nullable() accepts a JSON null here, and obj(true) buffers the object so
          // NgpCurrentPlayerAdapter can rewind it.
          0 -> ngpCurrentPlayer = NgpCurrentPlayerAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // There is no missingField check, so an absent ngpCurrentPlayer key gives null, the same as
      // an explicit null.
      return CurrentPlayerFriendshipsOperation.Data(
        ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: CurrentPlayerFriendshipsOperation.Data
    ) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayerAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpCurrentPlayer)
    }
  }
}
