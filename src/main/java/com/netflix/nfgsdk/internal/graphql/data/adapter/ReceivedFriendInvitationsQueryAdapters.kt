/*
 * Converts the JSON response of the received friend invitations query into typed data and back.
 * DataAdapter reads the nullable ngpCurrentPlayer through CurrentPlayerAdapter, which reads
 * __typename, rewinds and always passes the same object to OnPlayerAdapter. That adapter reads the
 * player id and the invitation list, and InvitationAdapter parses each invitation, passing its
 * sender to SenderAdapter. SenderAdapter reads __typename, then rewinds before each of four shared
 * fragment adapters so that each one sees the whole sender object. Objects that get rewound are
 * wrapped with obj(true) so they are buffered, and the writers follow the same path, putting
 * fragment fields into the enclosing object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsReceivedQuery as ReceivedFriendInvitationsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceInfoAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFragmentResponseAdapter

object ReceivedFriendInvitationsQueryAdapters {
  /**
   * Entry point for the whole response; it handles only the top-level data object, which the
   * caller opens and closes.
   */
  object DataAdapter : Adapter<ReceivedFriendInvitationsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.Data {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.Data,
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Index 0 from selectName means ngpCurrentPlayer; any other key in the data object is skipped.
     */
    private val names: List<String> = listOf("ngpCurrentPlayer")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.Data {
      var currentPlayer: ReceivedFriendInvitationsQuery.NgpCurrentPlayer? = null
      while(true) {
        when (reader.selectName(names)) {
          // A JSON null gives Data with a null player, and obj(true) buffers the object because
          // CurrentPlayerAdapter rewinds it.
          0 -> currentPlayer = CurrentPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReceivedFriendInvitationsQuery.Data(
        ngpCurrentPlayer = currentPlayer
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.Data,
    ) {
      writer.name("ngpCurrentPlayer")
      CurrentPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * Reads one invitation, keeping its timestamps as untyped values and its sender as a nested
   * object with fragments.
   */
  object InvitationAdapter : Adapter<ReceivedFriendInvitationsQuery.FriendshipReceivedInvitation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.FriendshipReceivedInvitation {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.FriendshipReceivedInvitation,
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Index 0 is createdAt, 1 is readAt and 2 is sender in the selectName loop below.
     */
    private val names: List<String> = listOf("createdAt", "readAt", "sender")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.FriendshipReceivedInvitation {
      var createdAt: Any? = null
      var readAt: Any? = null
      var sender: ReceivedFriendInvitationsQuery.Sender? = null
      while(true) {
        when (reader.selectName(names)) {
          // AnyAdapter keeps the JSON value as a plain Kotlin value without converting it to a
          // date type.
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter accepts JSON null, so readAt is null both when the key is absent
          // and when its value is null.
          1 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Here there is no nullable() wrapper, unlike the other object fields, and obj(true)
          // buffers the sender because SenderAdapter rewinds it four times.
          2 -> sender = SenderAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when createdAt or sender never appeared, while a missing readAt is
      // allowed.
      return ReceivedFriendInvitationsQuery.FriendshipReceivedInvitation(
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        readAt = readAt,
        sender = sender ?: missingField(reader, "sender")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.FriendshipReceivedInvitation,
    ) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
      writer.name("sender")
      SenderAdapter.obj(true).toJson(writer, customScalarAdapters, value.sender)
    }
  }

  /**
   * Reads the current player object: its __typename in one pass, then the player fields through
   * OnPlayerAdapter.
   */
  object CurrentPlayerAdapter : Adapter<ReceivedFriendInvitationsQuery.NgpCurrentPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.NgpCurrentPlayer {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.NgpCurrentPlayer,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val names: List<String> = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.NgpCurrentPlayer {
      var typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The inline fragment reads the same object again from its start.
      reader.rewind()
      // No type check comes first, so OnPlayerAdapter reads the object for every __typename and
      // onNGPCurrentPlayer is never null.
      val onPlayer = OnPlayerAdapter.read(reader, customScalarAdapters)
      return ReceivedFriendInvitationsQuery.NgpCurrentPlayer(
        __typename = typename ?: missingField(reader, "__typename"),
        onNGPCurrentPlayer = onPlayer
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.NgpCurrentPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The player fields go into the same JSON object right after __typename, with no key of
      // their own.
      OnPlayerAdapter.write(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  /**
   * Reads the player id and the list of received invitations, both of which are required.
   */
  object OnPlayerAdapter : Adapter<ReceivedFriendInvitationsQuery.OnNGPCurrentPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.OnNGPCurrentPlayer {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.OnNGPCurrentPlayer,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val names: List<String> = listOf("id", "friendshipReceivedInvitations")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.OnNGPCurrentPlayer {
      var id: String? = null
      var friendshipReceivedInvitations: List<ReceivedFriendInvitationsQuery.FriendshipReceivedInvitation>? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() is not buffered here because InvitationAdapter never rewinds, and list() has no
          // nullable() wrapper on it or on its items.
          1 -> friendshipReceivedInvitations = InvitationAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty JSON array is accepted as an empty list; only a missing key reaches missingField.
      return ReceivedFriendInvitationsQuery.OnNGPCurrentPlayer(
        id = id ?: missingField(reader, "id"),
        friendshipReceivedInvitations = friendshipReceivedInvitations ?: missingField(reader, "friendshipReceivedInvitations")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.OnNGPCurrentPlayer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("friendshipReceivedInvitations")
      // Each invitation is written as its own object inside the JSON array, in list order.
      InvitationAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendshipReceivedInvitations)
    }
  }

  /**
   * Builds the sender from its __typename plus four fragment results, all taken from the same
   * buffered object.
   */
  object SenderAdapter : Adapter<ReceivedFriendInvitationsQuery.Sender> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.Sender {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.Sender,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val names: List<String> = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedFriendInvitationsQuery.Sender {
      var typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment reads the same object again from its start.
      reader.rewind()
      // Each fragment adapter reads the object up to its end, so without the rewind before each
      // call the next fragment would start after the last field and find nothing.
      val playerIdentity = AccountResponseAdapter.AccountAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val playerAvatar = SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val playerProfile = BlockFragmentResponseAdapter.BlockAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val playerPresence = PresenceInfoAdapters.PresenceAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after all four fragments have been read, so a missing key
      // throws at this point.
      return ReceivedFriendInvitationsQuery.Sender(
        __typename = typename ?: missingField(reader, "__typename"),
        playerFields = playerIdentity,
        socialEvidenceFields = playerAvatar,
        blockFields = playerProfile,
        presenceFields = playerPresence
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceivedFriendInvitationsQuery.Sender,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The four fragments write their fields one after another into the sender object, in the
      // same order as they are read.
      AccountResponseAdapter.AccountAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
      BlockFragmentResponseAdapter.BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
      PresenceInfoAdapters.PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    }
  }
}
