package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.NgpPlayersSocialQuery
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.AccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.BlockFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.FriendshipFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.PresenceInfoAdapters
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SocialEvidenceFieldsAdapter

public object NgpPlayersSocialQueryResponseAdapter {
  public object Data : Adapter<NgpPlayersSocialQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpPlayers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.Data {
      var _ngpPlayers: List<NgpPlayersSocialQuery.NgpPlayer>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpPlayers = NgpPlayer.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayersSocialQuery.Data(
        ngpPlayers = _ngpPlayers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.Data,
    ) {
      writer.name("ngpPlayers")
      NgpPlayer.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
    }
  }

  public object NgpPlayer : Adapter<NgpPlayersSocialQuery.NgpPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.NgpPlayer {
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

      var _onNGPPlayer: NgpPlayersSocialQuery.OnNGPPlayer? = null
      if (__typename == "NGPPlayer") {
        reader.rewind()
        _onNGPPlayer = OnNGPPlayer.fromJson(reader, customScalarAdapters)
      }

      var _onNGPPlayerNotFoundError: NgpPlayersSocialQuery.OnNGPPlayerNotFoundError? = null
      if (__typename == "NGPPlayerNotFoundError") {
        reader.rewind()
        _onNGPPlayerNotFoundError = OnNGPPlayerNotFoundError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPPlayerLookupError: NgpPlayersSocialQuery.OnNGPPlayerLookupError? = null
      if (__typename == "NGPPlayerLookupError") {
        reader.rewind()
        _onNGPPlayerLookupError = OnNGPPlayerLookupError.fromJson(reader, customScalarAdapters)
      }

      return NgpPlayersSocialQuery.NgpPlayer(
        __typename = __typename,
        onNGPPlayer = _onNGPPlayer,
        onNGPPlayerNotFoundError = _onNGPPlayerNotFoundError,
        onNGPPlayerLookupError = _onNGPPlayerLookupError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.NgpPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPPlayer != null) {
        OnNGPPlayer.toJson(writer, customScalarAdapters, value.onNGPPlayer)
      }

      if (value.onNGPPlayerNotFoundError != null) {
        OnNGPPlayerNotFoundError.toJson(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
      }

      if (value.onNGPPlayerLookupError != null) {
        OnNGPPlayerLookupError.toJson(writer, customScalarAdapters, value.onNGPPlayerLookupError)
      }
    }
  }

  public object OnNGPPlayer : Adapter<NgpPlayersSocialQuery.OnNGPPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.OnNGPPlayer {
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

      reader.rewind()
      val _playerFields = AccountResponseAdapter.AccountAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _presenceFields = PresenceInfoAdapters.PresenceAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _friendshipFields = FriendshipFragmentResponseAdapter.FriendshipAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _socialEvidenceFields = SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _blockFields = BlockFragmentResponseAdapter.BlockAdapter.fromJson(reader, customScalarAdapters)

      return NgpPlayersSocialQuery.OnNGPPlayer(
        __typename = __typename,
        playerFields = _playerFields,
        presenceFields = _presenceFields,
        friendshipFields = _friendshipFields,
        socialEvidenceFields = _socialEvidenceFields,
        blockFields = _blockFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.OnNGPPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AccountResponseAdapter.AccountAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      PresenceInfoAdapters.PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
      FriendshipFragmentResponseAdapter.FriendshipAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
      SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
      BlockFragmentResponseAdapter.BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
    }
  }

  public object OnNGPPlayerNotFoundError : Adapter<NgpPlayersSocialQuery.OnNGPPlayerNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.OnNGPPlayerNotFoundError {
      var ___typename: String? = null
      var _playerId: String? = null
      var _localizedDescription: NgpPlayersSocialQuery.LocalizedDescription? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayersSocialQuery.OnNGPPlayerNotFoundError(
        __typename = ___typename ?: missingField(reader, "__typename"),
        playerId = _playerId ?: missingField(reader, "playerId"),
        localizedDescription = _localizedDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.OnNGPPlayerNotFoundError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  public object LocalizedDescription : Adapter<NgpPlayersSocialQuery.LocalizedDescription> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.LocalizedDescription {
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayersSocialQuery.LocalizedDescription(
        `value` = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.LocalizedDescription,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object OnNGPPlayerLookupError : Adapter<NgpPlayersSocialQuery.OnNGPPlayerLookupError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.OnNGPPlayerLookupError {
      var ___typename: String? = null
      var _playerId: String? = null
      var _localizedDescription: NgpPlayersSocialQuery.LocalizedDescription1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _localizedDescription = LocalizedDescription1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayersSocialQuery.OnNGPPlayerLookupError(
        __typename = ___typename ?: missingField(reader, "__typename"),
        playerId = _playerId ?: missingField(reader, "playerId"),
        localizedDescription = _localizedDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.OnNGPPlayerLookupError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

      writer.name("localizedDescription")
      LocalizedDescription1.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  public object LocalizedDescription1 : Adapter<NgpPlayersSocialQuery.LocalizedDescription1> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersSocialQuery.LocalizedDescription1 {
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayersSocialQuery.LocalizedDescription1(
        `value` = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayersSocialQuery.LocalizedDescription1,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
