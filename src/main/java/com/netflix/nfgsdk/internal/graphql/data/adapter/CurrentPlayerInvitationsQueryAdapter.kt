/*
 * Converts the sent-friendship-invitations query response, imported under the alias
 * CurrentPlayerInvitationsQuery, between JSON and Kotlin objects. Reading goes from
 * CurrentPlayerAdapter to TypenameAdapter, then IdFriendshipAdapter, then a list of
 * CreatedAtReceiverAdapter elements, each with a receiver read by TypenameReceiverAdapter and
 * AccountResponseAdapter.AccountAdapter. TypenameAdapter and TypenameReceiverAdapter read
 * "__typename" first, then rewind and reread the same object for the rest. That rewind works only
 * because their callers wrap them with obj(true), which buffers the object. Each toJson writes
 * keys in the same order that fromJson reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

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
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsSentQuery as CurrentPlayerInvitationsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountResponseAdapter

/**
 * Response adapters for [CurrentPlayerInvitationsQuery].
 */
object CurrentPlayerInvitationsQueryAdapter {
    object CurrentPlayerAdapter : Adapter<CurrentPlayerInvitationsQuery.Data> {
        private val fieldNames = listOf("ngpCurrentPlayer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerInvitationsQuery.Data {
            var currentPlayer: CurrentPlayerInvitationsQuery.NgpCurrentPlayer? = null

            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    // nullable() turns a JSON null into a null result, and obj(true) buffers the
                    // object so TypenameAdapter can rewind it.
                    0 -> currentPlayer = TypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike the other fields in this file, an absent "ngpCurrentPlayer" is not an error:
            // the variable stays null and Data is built with null.
            return CurrentPlayerInvitationsQuery.Data(ngpCurrentPlayer = currentPlayer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerInvitationsQuery.Data) {
            writer.name("ngpCurrentPlayer")
            // A null ngpCurrentPlayer is written as JSON null by nullable().
            TypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }
    }

    object CreatedAtReceiverAdapter : Adapter<CurrentPlayerInvitationsQuery.FriendshipSentInvitation> {
        private val fieldNames = listOf("createdAt", "receiver")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerInvitationsQuery.FriendshipSentInvitation {
            // createdAt keeps whatever value AnyAdapter produces from the JSON, with no conversion
            // to a date or time type in this adapter.
            var createdAt: Any? = null
            var receiver: CurrentPlayerInvitationsQuery.Receiver? = null

            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    // The receiver is buffered by obj(true) because TypenameReceiverAdapter
                    // rewinds it.
                    1 -> receiver = TypenameReceiverAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both keys are required; either one missing makes missingField throw, and a repeated
            // key keeps the last value read.
            return CurrentPlayerInvitationsQuery.FriendshipSentInvitation(
                    createdAt = createdAt ?: missingField(reader, "createdAt"),
                    receiver = receiver ?: missingField(reader, "receiver")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerInvitationsQuery.FriendshipSentInvitation) {
            writer.name("createdAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("receiver")
            // The receiver is written as its own nested object through the obj(true) wrapper,
            // mirroring how it was read.
            TypenameReceiverAdapter.obj(true).toJson(writer, customScalarAdapters, value.receiver)
        }
    }

    object TypenameAdapter : Adapter<CurrentPlayerInvitationsQuery.NgpCurrentPlayer> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerInvitationsQuery.NgpCurrentPlayer {
            var __typename_: String? = null

            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    // Only "__typename" is taken on this pass; "id" and
                    // "friendshipSentInvitations" are skipped by selectName and read after the
                    // rewind.
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Read the same object again for the remaining fields.
            reader.rewind()

            // After the rewind, IdFriendshipAdapter starts again at the first key of the same
            // object, so it skips "__typename" and picks out its own two fields.
            val metrics = IdFriendshipAdapter.fromJson(reader, customScalarAdapters)

            return CurrentPlayerInvitationsQuery.NgpCurrentPlayer(
                __typename = __typename_ ?: missingField(reader, "__typename"),
                onNGPCurrentPlayer = metrics
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerInvitationsQuery.NgpCurrentPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The OnNGPCurrentPlayer fields go into the same object right after "__typename", with
            // no nested object of their own.
            IdFriendshipAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
        }
    }

    object IdFriendshipAdapter : Adapter<CurrentPlayerInvitationsQuery.OnNGPCurrentPlayer> {
        private val fieldNames = listOf("id", "friendshipSentInvitations")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerInvitationsQuery.OnNGPCurrentPlayer {
            var id: String? = null
            var friendshipSentInvitations: List<CurrentPlayerInvitationsQuery.FriendshipSentInvitation>? = null

            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Elements use obj() without buffering because CreatedAtReceiverAdapter reads
                    // each element in one pass; only the nested receiver, buffered separately, is
                    // rewound.
                    1 -> friendshipSentInvitations = CreatedAtReceiverAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both keys are required and an absent one makes missingField throw, while an empty
            // invitation list is accepted.
            return CurrentPlayerInvitationsQuery.OnNGPCurrentPlayer(
                    id = id ?: missingField(reader, "id"),
                    friendshipSentInvitations = friendshipSentInvitations ?: missingField(reader, "friendshipSentInvitations")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerInvitationsQuery.OnNGPCurrentPlayer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("friendshipSentInvitations")
            CreatedAtReceiverAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendshipSentInvitations)
        }
    }

    object TypenameReceiverAdapter : Adapter<CurrentPlayerInvitationsQuery.Receiver> {
        private val fieldNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerInvitationsQuery.Receiver {
            var __typename_: String? = null

            while (true) {
                @Suppress("NAME_SHADOWING")
                when (reader.selectName(fieldNames)) {
                    // Only "__typename" is taken here; the account fields are skipped and left for
                    // the fragment adapter after the rewind.
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Read the same object again for the fragment fields.
            reader.rewind()

            // The account fragment adapter rereads the receiver object from its first key and
            // fills playerFields.
            val fragment = AccountResponseAdapter.AccountAdapter.fromJson(reader, customScalarAdapters)

            return CurrentPlayerInvitationsQuery.Receiver(
                __typename = __typename_ ?: missingField(reader, "__typename"),
                playerFields = fragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerInvitationsQuery.Receiver) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The account fields follow "__typename" in the same receiver object, so the written
            // shape matches the one read.
            AccountResponseAdapter.AccountAdapter.toJson(writer, customScalarAdapters, value.playerFields)
        }
    }
}
