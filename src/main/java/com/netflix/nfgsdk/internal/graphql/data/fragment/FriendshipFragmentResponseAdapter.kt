/*
 * Converts the FriendshipFields fragment between JSON and Kotlin objects. FriendshipAdapter reads
 * the outer friendship key and hands the nested object to StatusAdapter through obj(), which opens
 * and closes that object. StatusAdapter maps the status value through FriendshipStatusAdapter.
 * Both levels treat their single key as required, so a response missing either friendship or
 * status fails instead of producing partial data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FriendshipStatusAdapter

// JSON adapters for the FriendshipFields fragment
object FriendshipFragmentResponseAdapter {
    object FriendshipAdapter : Adapter<FriendshipFields> {
        /**
         * Only key this adapter recognizes. Index 0 selects the friendship branch in read.
         */
        private val names: List<String> = listOf("friendship")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields) = write(writer, adapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields {
            var friendship: FriendshipFields.Friendship? = null

            // Loops until selectName gives a result other than 0, which breaks out. If no key
            // matches, friendship stays null.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> friendship = StatusAdapter.obj().fromJson(reader, adapters)
                    else -> break
                }
            }

            if (friendship == null) {
                missingField(reader, "friendship")
            }

            return FriendshipFields(
                friendship = friendship
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields) {
            writer.name("friendship")
            // obj() writes the surrounding braces, because StatusAdapter.write only emits the
            // status name and value.
            StatusAdapter.obj().toJson(writer, adapters, value.friendship)
        }
    }

    object StatusAdapter : Adapter<FriendshipFields.Friendship> {

        private val names: List<String> = listOf("status")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields.Friendship = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields.Friendship) = write(writer, adapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): FriendshipFields.Friendship {
            // Holds the decoded status enum and stays null until the status key is read.
            var policy: FriendshipStatus? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> policy = FriendshipStatusAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // missingField throws, so FriendshipFields.Friendship is only built with a decoded
            // status.
            if (policy == null) {
                missingField(reader, "status")
            }

            return FriendshipFields.Friendship(
                status = policy
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: FriendshipFields.Friendship) {
            writer.name("status")
            FriendshipStatusAdapter.toJson(writer, adapters, value.status)
        }
    }
}
