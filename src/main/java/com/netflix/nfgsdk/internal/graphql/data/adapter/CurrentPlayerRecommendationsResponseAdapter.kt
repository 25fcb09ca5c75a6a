/*
 * Reads and writes the response to the recommended-friends query. In it the current player holds a
 * list of friendship recommendations, each with a reason and a player made of four fragments.
 * Reading starts in NgpCurrentPlayer, which hands the optional ngpCurrentPlayer object to
 * TypenameOnly. TypenameOnly reads __typename, rewinds, and lets FriendshipRecommendations read id
 * and the list from the same object. Each element goes through RecommendationWithPlayer, whose
 * player is read by Player with one rewind per fragment adapter. Rewinding relies on the buffered
 * reader that obj(true) sets up, which is how every caller shown here reaches TypenameOnly and
 * Player.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRecommendedFriendsQuery as CurrentPlayerRecommendations
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceInfoAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecommendationReasonAdapter
import java.io.IOException

object CurrentPlayerRecommendationsResponseAdapter {
    /**
     * This is the top-level adapter for Data; the nested adapters below are only reached through
     * it.
     */
    object NgpCurrentPlayer : Adapter<CurrentPlayerRecommendations.Data> {
        private val fieldNames = listOf("ngpCurrentPlayer")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerRecommendations.Data {
            return readPlayer(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerRecommendations.Data) {
            writePlayer(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun readPlayer(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerRecommendations.Data {
            // This stays null when the key is absent, so the result is Data(null) rather than a
            // missingField error.
            var currentPlayer: CurrentPlayerRecommendations.NgpCurrentPlayer? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // obj(true) buffers the whole object before TypenameOnly reads it, which its
                    // rewind needs. nullable() turns a JSON null into a null player.
                    0 -> currentPlayer = TypenameOnly.obj(true).nullable().fromJson(reader, customScalarAdapters) as CurrentPlayerRecommendations.NgpCurrentPlayer?
                    else -> return CurrentPlayerRecommendations.Data(currentPlayer)
                }
            }
        }

        @Throws(IOException::class)
        fun writePlayer(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerRecommendations.Data) {
            writer.name("ngpCurrentPlayer")
            // A null ngpCurrentPlayer is written as JSON null. Otherwise TypenameOnly writes
            // inside braces opened by obj(true).
            TypenameOnly.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }

        const val VERSION = 8
    }

    /**
     * Adapter<Any> with a cast in toJson: any value other than a FriendshipRecommendation throws
     * ClassCastException.
     */
    object RecommendationWithPlayer : Adapter<Any> {
        private val fieldNames = listOf("recommendationReason", "player")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
            return readRecommendation(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            writeRecommendation(writer, customScalarAdapters, value as CurrentPlayerRecommendations.FriendshipRecommendation)
        }

        @Throws(IOException::class)
        fun readRecommendation(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerRecommendations.FriendshipRecommendation {
            var recommendationReason: RecommendationReason? = null
            var player: CurrentPlayerRecommendations.Player? = null

            // Both keys are required and may come in either order. Once the loop leaves, a key
            // that was never seen goes to missingField, which throws.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> recommendationReason = RecommendationReasonAdapter.fromJson(reader, customScalarAdapters)
                    // The element is buffered with obj(true) because Player rewinds four times.
                    // There is no nullable() here, unlike ngpCurrentPlayer.
                    1 -> player = Player.obj(true).fromJson(reader, customScalarAdapters) as CurrentPlayerRecommendations.Player
                    else -> return CurrentPlayerRecommendations.FriendshipRecommendation(
                        recommendationReason ?: missingField(reader, "recommendationReason"),
                        player ?: missingField(reader, "player")
                    )
                }
            }
        }

        @Throws(IOException::class)
        fun writeRecommendation(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerRecommendations.FriendshipRecommendation) {
            // Fields are written in the same order they are listed in fieldNames, each with the
            // same adapter used for reading.
            writer.name("recommendationReason")
            RecommendationReasonAdapter.toJson(writer, customScalarAdapters, value.recommendationReason)
            writer.name("player")
            Player.obj(true).toJson(writer, customScalarAdapters, value.player)
        }

        const val VERSION = 8
    }

    /**
     * Reads only __typename by name, then hands the rest of the same object to
     * FriendshipRecommendations. The result always has a non-null onNGPCurrentPlayer, because
     * readSet either returns one or throws.
     */
    object TypenameOnly : Adapter<Any> {
        private val fieldNames = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
            return readTypename(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            writeTypename(writer, customScalarAdapters, value as CurrentPlayerRecommendations.NgpCurrentPlayer)
        }

        @Throws(IOException::class)
        fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerRecommendations.NgpCurrentPlayer {
            var typename: String? = null
            // Only __typename is looked for here. id and friendshipRecommendations are picked up
            // in the pass after the rewind.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The remaining fields live in the same object, so read it again from the start
            reader.rewind()
            // readSet is called directly, not through obj(), so it reads fields within the object
            // that is already open and buffered rather than a nested one.
            val playerRecommendations = FriendshipRecommendations.readSet(reader, customScalarAdapters)

            // A missing __typename throws even after the second pass has succeeded.
            return CurrentPlayerRecommendations.NgpCurrentPlayer(
                typename ?: missingField(reader, "__typename"),
                playerRecommendations
            )
        }

        @Throws(IOException::class)
        fun writeTypename(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerRecommendations.NgpCurrentPlayer) {
            // Writing mirrors reading. __typename comes first, then writeSet adds id and
            // friendshipRecommendations to the same object with no nested braces.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            FriendshipRecommendations.writeSet(writer, customScalarAdapters, value.onNGPCurrentPlayer)
        }

        const val VERSION = 8
    }

    /**
     * Holds the fields of the current player that sit beside __typename. It reads them from an
     * object that TypenameOnly has already rewound.
     */
    object FriendshipRecommendations : Adapter<Any> {
        /**
         * __typename is not in this list, so the second pass over the object only captures these
         * two keys.
         */
        private val fieldNames = listOf("id", "friendshipRecommendations")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
            return readSet(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            writeSet(writer, customScalarAdapters, value as CurrentPlayerRecommendations.OnNGPCurrentPlayer)
        }

        @Throws(IOException::class)
        fun readSet(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerRecommendations.OnNGPCurrentPlayer {
            var recommendation: String? = null
            var recommendationRecommendations: List<CurrentPlayerRecommendations.FriendshipRecommendation>? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> recommendation = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The list is required: a missing key throws through missingField, while an
                    // empty array gives an empty list. Elements use unbuffered obj(), since
                    // RecommendationWithPlayer itself never rewinds.
                    1 -> recommendationRecommendations = RecommendationWithPlayer.obj().list().fromJson(reader, customScalarAdapters) as List<CurrentPlayerRecommendations.FriendshipRecommendation>
                    else -> return CurrentPlayerRecommendations.OnNGPCurrentPlayer(
                        recommendation ?: missingField(reader, "id"),
                        recommendationRecommendations ?: missingField(reader, "friendshipRecommendations")
                    )
                }
            }
        }

        @Throws(IOException::class)
        fun writeSet(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerRecommendations.OnNGPCurrentPlayer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("friendshipRecommendations")
            // The list is written without nullable(), matching the required field on the read
            // side.
            RecommendationWithPlayer.obj().list().toJson(writer, customScalarAdapters, value.friendshipRecommendations)
        }

        const val VERSION = 8
    }

    /**
     * Builds a recommended player from __typename plus four fragment results, each read from the
     * same buffered object.
     */
    object Player : Adapter<Any> {
        /**
         * Only __typename is read by name. Every other field of the player is left to the fragment
         * adapters after each rewind.
         */
        private val fieldNames = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
            return readRecommendedPlayer(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            writeRecommendedPlayer(writer, customScalarAdapters, value as CurrentPlayerRecommendations.Player)
        }

        @Throws(IOException::class)
        fun readRecommendedPlayer(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerRecommendations.Player {
            var typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each fragment reads its fields from the same object, so rewind before each one
            reader.rewind()
            // Without the rewind, this adapter would start where the __typename loop stopped and
            // see none of the object's fields.
            val playerSummary = AccountResponseAdapter.AccountAdapter.fromJson(reader, customScalarAdapters)

            reader.rewind()
            val playerDetails = PresenceInfoAdapters.PresenceAdapter.fromJson(reader, customScalarAdapters)

            reader.rewind()
            val playerProfile = SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.fromJson(reader, customScalarAdapters)

            reader.rewind()
            val playerConnection = BlockFragmentResponseAdapter.BlockAdapter.fromJson(reader, customScalarAdapters)

            // The argument order must match the constructor. On the write side the four fragments
            // map to playerFields, presenceFields, socialEvidenceFields and blockFields, in that
            // order.
            return CurrentPlayerRecommendations.Player(
                typename ?: missingField(reader, "__typename"),
                playerSummary,
                playerDetails,
                playerProfile,
                playerConnection
            )
        }

        @Throws(IOException::class)
        fun writeRecommendedPlayer(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerRecommendations.Player) {
            // __typename is written first, then each fragment adapter writes straight after it.
            // None is wrapped in obj(), matching how they read from the one shared object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AccountResponseAdapter.AccountAdapter.toJson(writer, customScalarAdapters, value.playerFields)
            PresenceInfoAdapters.PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
            SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
            BlockFragmentResponseAdapter.BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
        }

        const val VERSION = 8
    }
}
