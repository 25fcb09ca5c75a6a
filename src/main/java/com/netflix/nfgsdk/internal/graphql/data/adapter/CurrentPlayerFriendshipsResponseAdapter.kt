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
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipsOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerBasicsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerDetailsResponseAdapter

object CurrentPlayerFriendshipsResponseAdapter {
  object FriendshipAdapter: Adapter<CurrentPlayerFriendshipsOperation.Friendship> {
    private val names: List<String> = listOf("createdAt", "readAt", "player")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlayerFriendshipsOperation.Friendship {
      var createdAt: Any? = null
      var readAt: Any? = null
      var player: CurrentPlayerFriendshipsOperation.Player? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, adapters)
          1 -> readAt = NullableAnyAdapter.fromJson(reader, adapters)
          2 -> player = PlayerAdapter.obj(true).fromJson(reader, adapters)
          else -> break
        }
      }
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

      val playerBasics = PlayerBasicsResponseAdapter.PlayerBasicsAdapter.fromJson(reader, adapters)

      reader.rewind()

      val playerDetails = PlayerDetailsResponseAdapter.PlayerDetailsAdapter.fromJson(reader, adapters)
      return CurrentPlayerFriendshipsOperation.Player(
        __typename = __typename ?: missingField(reader, "__typename"),
       playerBasics = playerBasics,
        playerDetails = playerDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: CurrentPlayerFriendshipsOperation.Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      PlayerBasicsResponseAdapter.PlayerBasicsAdapter.toJson(writer, adapters, value.playerBasics)
      PlayerDetailsResponseAdapter.PlayerDetailsAdapter.toJson(writer, adapters, value.playerDetails)
    }
  }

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

      val playerFriendships = PlayerFriendshipsAdapter.fromJson(reader, adapters)
      return CurrentPlayerFriendshipsOperation.NgpCurrentPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
         playerFriendships = playerFriendships
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: CurrentPlayerFriendshipsOperation.NgpCurrentPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      PlayerFriendshipsAdapter.toJson(writer, adapters, value.playerFriendships)
    }
  }

  object PlayerFriendshipsAdapter : Adapter<CurrentPlayerFriendshipsOperation.PlayerFriendships> {
    private val names: List<String> = listOf("id", "friendships")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlayerFriendshipsOperation.PlayerFriendships {
      var id: String? = null
      var friendships: List<CurrentPlayerFriendshipsOperation.Friendship>? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          1 -> friendships = FriendshipAdapter.obj().list().fromJson(reader, adapters)
          else -> break
        }
      }
      return CurrentPlayerFriendshipsOperation.PlayerFriendships(
        id = id ?: missingField(reader, "id"),
        friendships = friendships ?: missingField(reader, "friendships")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: CurrentPlayerFriendshipsOperation.PlayerFriendships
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
          0 -> ngpCurrentPlayer = NgpCurrentPlayerAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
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
