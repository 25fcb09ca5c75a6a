package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription1 as Description
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerLookupError as LookupError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.App as Metric
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerNotFoundError as NotFound
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayer as Player
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.NgpPlayer as PlayerResult
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Data as Players
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Presence as Status
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription as Value
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus as Access
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceAppType as RequestUrl
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters.PresenceStatusAdapter as AccessAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestUrlAdapter

/**
 * Each adapter maps one object shape. Decode reads only the keys in its names list, and encode
 * writes those same keys in the same order.
 */
object PlayersPresenceResponseAdapter {
  object ValueAdapter : Adapter<Value> {
    private val names = listOf("value")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Value =
        decode(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: Value): Unit =
        encode(writer, adapters, value)

    /**
     * The caller must have opened the object; this reads its fields and leaves the closing brace
     * to the caller. The value is null when the key is absent or explicitly null.
     */
    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): Value {
      var value_: String? = null
      // The loop ends as soon as selectName returns anything other than an index into names.
      while(true) {
        when (reader.selectName(names)) {
          0 -> value_ = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return Value(
        value = value_
      )
    }

    /**
     * Writes only name/value pairs, with no braces, so the caller owns beginObject and endObject.
     * A null value is written as an explicit JSON null rather than left out.
     */
    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Value,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, adapters, value.value)
    }
  }

  object DescriptionAdapter : Adapter<Description> {
    private val names = listOf("value")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Description =
        decode(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Description,
    ): Unit = encode(writer, adapters, value)

    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): Description {
      var value_: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> value_ = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return Description(
        value = value_
      )
    }

    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Description,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, adapters, value.value)
    }
  }

  /**
   * A union result: __typename picks which of the player, notFound and lookupError views gets
   * filled.
   */
  object PlayerResultAdapter : Adapter<PlayerResult> {
    private val names = listOf("__typename")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PlayerResult =
        decode(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PlayerResult,
    ): Unit = encode(writer, adapters, value)

    /**
     * The rewinds below need the reader to hold this object in a buffer. That is why
     * PlayersAdapter wraps this adapter with obj(true).
     */
    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): PlayerResult {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename, because no view can be
      // chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching fragment re-reads the buffered object from its start
      val __asPlayer = if (possibleTypes("NGPPlayer").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        // Each decoder reads the whole object from its start. Without the rewind it would begin
        // after __typename and miss fields that came first.
        reader.rewind()
        PlayerAdapter.decode(reader, adapters)
      } else null

      val __asNotFound = if (possibleTypes("NGPPlayerNotFoundError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        NotFoundAdapter.decode(reader, adapters)
      } else null

      val __asLookupError = if (possibleTypes("NGPPlayerLookupError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        LookupErrorAdapter.decode(reader, adapters)
      } else null
      // Each check names a single distinct type, so at most one view is non-null. A __typename
      // matching none of them gives a result with all three views null.
      return PlayerResult(
        __typename = __typename,
        onNGPPlayer = __asPlayer,
        onNGPPlayerNotFoundError = __asNotFound,
        onNGPPlayerLookupError = __asLookupError
      )
    }

    /**
     * The chosen view's fields are written flat into the same object after __typename. NotFound
     * and LookupError write __typename again, so it appears twice in the output.
     */
    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PlayerResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      value.onNGPPlayer?.let { PlayerAdapter.encode(writer, adapters, it) }
      value.onNGPPlayerNotFoundError?.let { NotFoundAdapter.encode(writer, adapters, it) }
      value.onNGPPlayerLookupError?.let { LookupErrorAdapter.encode(writer, adapters, it) }
    }
  }

  object PlayersAdapter : Adapter<Players> {
    private val names = listOf("ngpPlayers")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Players =
        decode(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Players,
    ): Unit = encode(writer, adapters, value)

    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): Players {
      var ngpPlayers: List<PlayerResult>? = null
      while(true) {
        when (reader.selectName(names)) {
          // Buffered obj(true) is required because PlayerResultAdapter rewinds. A null or missing
          // list stays null; an empty list stays empty.
          0 -> ngpPlayers = PlayerResultAdapter.obj(true).list().nullable().fromJson(reader,
              adapters)
          else -> break
        }
      }
      return Players(
        ngpPlayers = ngpPlayers
      )
    }

    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Players,
    ) {
      writer.name("ngpPlayers")
      PlayerResultAdapter.obj(true).list().nullable().toJson(writer, adapters, value.ngpPlayers)
    }
  }

  object AppAdapter : Adapter<Metric> {
    private val names = listOf("type", "title")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Metric =
        decode(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Metric,
    ): Unit = encode(writer, adapters, value)

    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): Metric {
      var type: RequestUrl? = null
      var title: String? = null
      while(true) {
        when (reader.selectName(names)) {
          // type and title are both optional, and either may be null on its own.
          0 -> type = RequestUrlAdapter.nullable().fromJson(reader, adapters)
          1 -> title = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return Metric(
        type = type,
        title = title
      )
    }

    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Metric,
    ) {
      writer.name("type")
      RequestUrlAdapter.nullable().toJson(writer, adapters, value.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, adapters, value.title)
    }
  }

  object StatusAdapter : Adapter<Status> {
    private val names = listOf("status", "activeAt", "app", "isPlayingSameGame")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Status =
        decode(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Status,
    ): Unit = encode(writer, adapters, value)

    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): Status {
      var status: Access? = null
      var activeAt: Any? = null
      var app: Metric? = null
      var isPlayingSameGame: Boolean? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> status = AccessAdapter.nullable().fromJson(reader, adapters)
          // activeAt is kept as whatever raw JSON value arrives (string, number, map, list or
          // null), with no conversion.
          1 -> activeAt = NullableAnyAdapter.fromJson(reader, adapters)
          // app is optional. When present it is decoded as a nested object by AppAdapter.
          2 -> app = AppAdapter.obj().nullable().fromJson(reader, adapters)
          3 -> isPlayingSameGame = NullableBooleanAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return Status(
        status = status,
        activeAt = activeAt,
        app = app,
        isPlayingSameGame = isPlayingSameGame
      )
    }

    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Status,
    ) {
      writer.name("status")
      AccessAdapter.nullable().toJson(writer, adapters, value.status)
      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, adapters, value.activeAt)
      writer.name("app")
      AppAdapter.obj().nullable().toJson(writer, adapters, value.app)
      writer.name("isPlayingSameGame")
      NullableBooleanAdapter.toJson(writer, adapters, value.isPlayingSameGame)
    }
  }

  object PlayerAdapter : Adapter<Player> {
    private val names = listOf("id", "presence")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Player =
        decode(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Player,
    ): Unit = encode(writer, adapters, value)

    /**
     * id is required, but presence may be null or absent.
     */
    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): Player {
      var id: String? = null
      var presence: Status? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          1 -> presence = StatusAdapter.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // A missing id makes missingField throw instead of building a Player. An explicit JSON null
      // for id fails earlier, inside StringAdapter.
      return Player(
          id = id ?: missingField(reader, "id"),
        presence = presence
      )
    }

    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Player,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      writer.name("presence")
      StatusAdapter.obj().nullable().toJson(writer, adapters, value.presence)
    }
  }

  object NotFoundAdapter : Adapter<NotFound> {
    private val names = listOf("__typename", "playerId", "localizedDescription")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NotFound =
        decode(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NotFound,
    ): Unit = encode(writer, adapters, value)

    /**
     * __typename and playerId are required here, unlike in PlayerResult where only __typename is
     * checked.
     */
    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): NotFound {
      var __typename: kotlin.String? = null
      var playerId: String? = null
      var localizedDescription: Value? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          1 -> playerId = StringAdapter.fromJson(reader, adapters)
          2 -> localizedDescription = ValueAdapter.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // Fails on the first missing required field, checking __typename before playerId.
      return NotFound(
          __typename = __typename ?: missingField(reader, "__typename"),
          playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NotFound,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, adapters, value.playerId)
      writer.name("localizedDescription")
      ValueAdapter.obj().nullable().toJson(writer, adapters, value.localizedDescription)
    }
  }

  object LookupErrorAdapter : Adapter<LookupError> {
    /**
     * Same keys as NotFound, but localizedDescription decodes to Description instead of Value, so
     * the two errors stay separate types.
     */
    private val names = listOf("__typename", "playerId", "localizedDescription")

    val version: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LookupError =
        decode(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: LookupError,
    ): Unit = encode(writer, adapters, value)

    /**
     * Required fields follow the NotFound rules: a missing __typename or playerId throws, and
     * localizedDescription may be null.
     */
    fun decode(reader: JsonReader, adapters: CustomScalarAdapters): LookupError {
      var __typename: kotlin.String? = null
      var playerId: String? = null
      var localizedDescription: Description? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          1 -> playerId = StringAdapter.fromJson(reader, adapters)
          2 -> localizedDescription = DescriptionAdapter.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return LookupError(
          __typename = __typename ?: missingField(reader, "__typename"),
          playerId = playerId ?: missingField(reader, "playerId"),
        localizedDescription = localizedDescription
      )
    }

    fun encode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: LookupError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, adapters, value.playerId)
      writer.name("localizedDescription")
      DescriptionAdapter.obj().nullable().toJson(writer, adapters, value.localizedDescription)
    }
  }
}
