/*
 * Converts the JSON result of the privacy-blocks query to and from NgpPlayerPrivacyBlocksQuery
 * models. Data reads an optional ngpCurrentPlayer. That adapter reads __typename, then always
 * rewinds and parses the same object as OnNGPCurrentPlayer, whatever the type name.
 * OnNGPCurrentPlayer requires id and a list of Block objects. Each Block holds an untyped
 * createdAt value and a Player, whose fields come from the shared account fragment adapter after a
 * rewind.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.AccountResponseAdapter

public object NgpPlayerPrivacyBlocksQuery_ResponseAdapter {
  public object Data : Adapter<NgpPlayerPrivacyBlocksQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.Data {
      var _ngpCurrentPlayer: NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so NgpCurrentPlayer can rewind; nullable, so a JSON null or an absent key
          // gives Data with no current player.
          0 -> _ngpCurrentPlayer = NgpCurrentPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerPrivacyBlocksQuery.Data(
        ngpCurrentPlayer = _ngpCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerPrivacyBlocksQuery.Data,
    ) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  public object NgpCurrentPlayer : Adapter<NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Once __typename is present, this adapter parses onNGPCurrentPlayer unconditionally instead
     * of testing the type name. The result therefore has a non-null onNGPCurrentPlayer, or the
     * call throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer {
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

      // The loop above consumed the object, so rewind() restarts it and lets OnNGPCurrentPlayer
      // read id and blocks.
      reader.rewind()
      val _onNGPCurrentPlayer = OnNGPCurrentPlayer.fromJson(reader, customScalarAdapters)

      return NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer(
        __typename = __typename,
        onNGPCurrentPlayer = _onNGPCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerPrivacyBlocksQuery.NgpCurrentPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OnNGPCurrentPlayer.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  public object OnNGPCurrentPlayer : Adapter<NgpPlayerPrivacyBlocksQuery.OnNGPCurrentPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "blocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.OnNGPCurrentPlayer {
      var _id: String? = null
      var _blocks: List<NgpPlayerPrivacyBlocksQuery.Block>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() maps the JSON array element by element, with each Block buffered by obj(true).
          // An empty array gives an empty list, while a missing blocks key fails below.
          1 -> _blocks = Block.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, and missingField throws when either key was absent.
      return NgpPlayerPrivacyBlocksQuery.OnNGPCurrentPlayer(
        id = _id ?: missingField(reader, "id"),
        blocks = _blocks ?: missingField(reader, "blocks")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerPrivacyBlocksQuery.OnNGPCurrentPlayer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("blocks")
      Block.obj(true).list().toJson(writer, customScalarAdapters, value.blocks)
    }
  }

  public object Block : Adapter<NgpPlayerPrivacyBlocksQuery.Block> {
    public val RESPONSE_NAMES: List<String> = listOf("createdAt", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.Block {
      var _createdAt: Any? = null
      var _player: NgpPlayerPrivacyBlocksQuery.Player? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter returns the untyped JSON value with no scalar conversion. If createdAt is
          // absent or JSON null, the missingField call below throws.
          0 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Player.fromJson rewinds, so the player object must be buffered; without obj(true) the
          // rewind would have nothing to return to.
          1 -> _player = Player.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerPrivacyBlocksQuery.Block(
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        player = _player ?: missingField(reader, "player")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerPrivacyBlocksQuery.Block,
    ) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("player")
      Player.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  public object Player : Adapter<NgpPlayerPrivacyBlocksQuery.Player> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyBlocksQuery.Player {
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

      // Once __typename is found, the account fragment adapter reads the whole player object again
      // and picks out the fields it selects.
      reader.rewind()
      val _playerFields = AccountResponseAdapter.AccountAdapter.fromJson(reader, customScalarAdapters)

      return NgpPlayerPrivacyBlocksQuery.Player(
        __typename = __typename,
        playerFields = _playerFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerPrivacyBlocksQuery.Player,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same player object, right after __typename.
      AccountResponseAdapter.AccountAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
  }
}
