/*
 * Converts the JSON response of the player-by-handle query to and from the NgpPlayerByHandleQuery
 * model classes, with one adapter object per selection level. Data reads the optional ngpPlayer
 * object through a buffered object adapter. NgpPlayer reads __typename first, then rewinds and
 * passes the same object to the inline fragment adapter whose type name equals it exactly.
 * OnNGPPlayer rewinds again before each of five shared fragment adapters, so every fragment sees
 * the whole object, while the error branches read their own fields directly. Writing runs the
 * other way and puts each non-null fragment's fields into the enclosing JSON object.
 */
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
import com.netflix.nfgsdk.internal.graphql.`data`.NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.AccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.BlockFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.FriendshipFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.PresenceInfoAdapters
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SocialEvidenceFieldsAdapter

public object NgpPlayerByHandleQuery_ResponseAdapter {
  public object Data : Adapter<NgpPlayerByHandleQuery.Data> {
    /**
     * The index selectName returns for a name in this list picks the matching case in fromJson, so
     * this list and the when branches must stay in the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.Data {
      var _ngpPlayer: NgpPlayerByHandleQuery.NgpPlayer? = null

      // selectName returns the index of the next listed name and skips keys that are not in
      // RESPONSE_NAMES. At the end of the object it returns -1, which falls to else and ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the ngpPlayer object, which NgpPlayer.fromJson needs because it
          // rewinds the reader. nullable() lets a JSON null give a null ngpPlayer, and an absent
          // key leaves it null as well.
          0 -> _ngpPlayer = NgpPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerByHandleQuery.Data(
        ngpPlayer = _ngpPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.Data,
    ) {
      // obj wraps the nested adapter in beginObject/endObject, so NgpPlayer.toJson writes only
      // names and values.
      writer.name("ngpPlayer")
      NgpPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  }

  public object NgpPlayer : Adapter<NgpPlayerByHandleQuery.NgpPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over one buffered object. The loop reads only __typename, then the reader
     * is rewound for the fragment that name selects. For
     * {"__typename":"NGPPlayerLookupError","playerId":"p1"}, only onNGPPlayerLookupError is set
     * and the other two stay null. A type name outside the three leaves all of them null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.NgpPlayer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No fragment can be chosen without a type name, so parsing stops here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPPlayer: NgpPlayerByHandleQuery.OnNGPPlayer? = null
      // Type names are compared by plain string equality, not by a possible-types check, so only
      // these exact names select a fragment.
      if (__typename == "NGPPlayer") {
        // The loop above has read the object to its end, so without rewind the fragment adapter
        // would find no fields to read.
        reader.rewind()
        _onNGPPlayer = OnNGPPlayer.fromJson(reader, customScalarAdapters)
      }

      var _onNGPPlayerNotFoundError: NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError? = null
      if (__typename == "NGPPlayerNotFoundError") {
        reader.rewind()
        _onNGPPlayerNotFoundError = OnNGPPlayerNotFoundError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPPlayerLookupError: NgpPlayerByHandleQuery.OnNGPPlayerLookupError? = null
      if (__typename == "NGPPlayerLookupError") {
        reader.rewind()
        _onNGPPlayerLookupError = OnNGPPlayerLookupError.fromJson(reader, customScalarAdapters)
      }

      return NgpPlayerByHandleQuery.NgpPlayer(
        __typename = __typename,
        onNGPPlayer = _onNGPPlayer,
        onNGPPlayerNotFoundError = _onNGPPlayerNotFoundError,
        onNGPPlayerLookupError = _onNGPPlayerLookupError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.NgpPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment adapters write into the object already opened by the enclosing obj adapter, so
      // the output is one flat JSON object rather than one nested object per fragment.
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

  public object OnNGPPlayer : Adapter<NgpPlayerByHandleQuery.OnNGPPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename again from the rewound object, then makes one full pass for each shared
     * fragment. Each pass begins with rewind() because the previous adapter has read to the end of
     * the object, so all five adapters see the same fields and each keeps the ones it selects.
     * This works only because the reader is buffered, which the obj(true) around ngpPlayer
     * provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.OnNGPPlayer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename. When reached through
      // NgpPlayer, that value has already been found to be NGPPlayer.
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

      return NgpPlayerByHandleQuery.OnNGPPlayer(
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
      `value`: NgpPlayerByHandleQuery.OnNGPPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each shared fragment writes its own fields into the same open object, in the order
      // fromJson reads them.
      AccountResponseAdapter.AccountAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      PresenceInfoAdapters.PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
      FriendshipFragmentResponseAdapter.FriendshipAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
      SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
      BlockFragmentResponseAdapter.BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
    }
  }

  public object OnNGPPlayerNotFoundError : Adapter<NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError {
      var ___typename: String? = null
      var _playerId: String? = null
      var _localizedDescription: NgpPlayerByHandleQuery.LocalizedDescription? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering is enough here, because LocalizedDescription reads its
          // object in a single pass and never rewinds.
          2 -> _localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename and playerId are required, so missingField throws if either key was absent.
      // localizedDescription stays null when it is absent or JSON null.
      return NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError(
        __typename = ___typename ?: missingField(reader, "__typename"),
        playerId = _playerId ?: missingField(reader, "playerId"),
        localizedDescription = _localizedDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.OnNGPPlayerNotFoundError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  public object LocalizedDescription : Adapter<NgpPlayerByHandleQuery.LocalizedDescription> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.LocalizedDescription {
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps JSON null to null, and a missing value key also leaves
          // null, so an empty object parses to a LocalizedDescription with a null value.
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerByHandleQuery.LocalizedDescription(
        `value` = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.LocalizedDescription,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object OnNGPPlayerLookupError : Adapter<NgpPlayerByHandleQuery.OnNGPPlayerLookupError> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.OnNGPPlayerLookupError {
      var ___typename: String? = null
      var _playerId: String? = null
      var _localizedDescription: NgpPlayerByHandleQuery.LocalizedDescription1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Same field set as the not-found branch, but parsed into the distinct model type
          // LocalizedDescription1 through its own adapter.
          2 -> _localizedDescription = LocalizedDescription1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerByHandleQuery.OnNGPPlayerLookupError(
        __typename = ___typename ?: missingField(reader, "__typename"),
        playerId = _playerId ?: missingField(reader, "playerId"),
        localizedDescription = _localizedDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.OnNGPPlayerLookupError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

      writer.name("localizedDescription")
      LocalizedDescription1.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Field for field the same as LocalizedDescription; only the model type it builds differs.
   */
  public object LocalizedDescription1 : Adapter<NgpPlayerByHandleQuery.LocalizedDescription1> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerByHandleQuery.LocalizedDescription1 {
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerByHandleQuery.LocalizedDescription1(
        `value` = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpPlayerByHandleQuery.LocalizedDescription1,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
