/*
 * Reads and writes the players social query response as a tree of adapters. Data reads an optional
 * list of players, and NgpPlayer reads each buffered player object twice or more: once to find
 * __typename, then again from the start for the one type branch it matches. The NGPPlayer branch
 * (onNgPPlayer) rewinds once more for each of five fragment adapters, while the two error branches
 * read playerId and a nested description through Value or LookupErrorValue. toJson walks the same
 * tree, so every branch and fragment writes into the same flat object as the player's __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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

/**
 * Adapters for the NgpPlayersSocialQuery response. Each fromJson reads one JSON object, and each toJson
 * writes field names and values only; the caller opens and closes the enclosing object.
 */
object NgpPlayersQueryResponseAdapter {
    /**
     * Reads the top-level data object, which carries only ngpPlayers; names not in RESPONSE_NAMES
     * are passed over by selectName.
     */
    object NgpDebugStatePlayerClient : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.Data> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "ngpPlayers"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.Data {
            var ngpPlayers: List<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.NgpPlayer>? = null
            while (true) {
                // Any result other than 0 ends the object and builds Data from what was seen, so
                // an absent ngpPlayers stays null rather than failing.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each player object so that NgpPlayer can rewind it;
                    // list().nullable() accepts a JSON null in place of the array.
                    0 ->
                        ngpPlayers = NgpPlayer.obj(true).list().nullable().fromJson(reader, adapters)
                    else ->
                        return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.Data(ngpPlayers =
                        ngpPlayers)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.Data
        ) {
            writer.name("ngpPlayers")
            // The same adapter chain as in fromJson, so a null list is written as JSON null and
            // each player is wrapped in its own object.
            NgpPlayer.obj(true).list().nullable().toJson(writer, adapters, value.ngpPlayers)
        }
    }

    /**
     * Reads the localizedDescription object of a not-found error; the single value string inside
     * may be null or absent, giving null either way.
     */
    object Value : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "value"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, adapters)
                    else -> return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription(value = value)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, adapters, value.value)
        }
    }

    /**
     * Same shape as Value but produces LocalizedDescription1, the description type of a lookup
     * error, so the two error branches keep separate types.
     */
    object LookupErrorValue : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription1> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "value"
        )

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription1 {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, adapters)
                    else -> return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription1(value = value)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription1
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, adapters, value.value)
        }
    }

    /**
     * Reads one player whose concrete type is chosen by __typename among NGPPlayer,
     * NGPPlayerNotFoundError and NGPPlayerLookupError.
     */
    object NgpPlayer : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.NgpPlayer> {
        /**
         * Only __typename is picked up on the first pass; every other name is skipped here and
         * read again by the branch adapters after a rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * The reader must be rewindable, as the buffered obj(true) reader from
         * NgpPlayersSocialQuery.Data is. The rewinds below depend on this.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.NgpPlayer {
            var __typename: String? = null
            // The loop breaks instead of returning because the type conditions below still need
            // the typename and the rest of the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // A missing typename fails here with IllegalStateException, whereas the branch
            // adapters report a missing required field through missingField.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // each matching type condition reads the object again from its start
            val onNgPPlayer =
                if (possibleTypes("NGPPlayer").evaluate(
                        adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                    // The first pass left the reader at the end of the object, so the branch must
                    // rewind to see its fields from the start.
                    reader.rewind()
                    NgpPlayersQueryResponseAdapter.onNgPPlayer.fromJson(reader, adapters)
                } else {
                    null
                }

            // Each possibleTypes set holds one name, so for __typename "NGPPlayerNotFoundError"
            // only this branch matches and the other two stay null.
            val onNgPPlayerNotFoundError =
                if (possibleTypes("NGPPlayerNotFoundError").evaluate(
                        adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                    reader.rewind()
                    OnNgPPlayerNotFoundError.fromJson(reader, adapters)
                } else {
                    null
                }

            val onNgPPlayerLookupError =
                if (possibleTypes("NGPPlayerLookupError").evaluate(
                        adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                    reader.rewind()
                    // ClientControl is the adapter for the lookup-error branch; it reads the same
                    // fields as the not-found branch into OnNGPPlayerLookupError.
                    ClientControl.fromJson(reader, adapters)
                } else {
                    null
                }

            // At most one of the three branches is set, since the typename can equal only one of
            // the three distinct names; an unknown typename gives all three null without an error.
            return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.NgpPlayer(__typename = __typename,
                    onNGPPlayer = onNgPPlayer,
                    onNGPPlayerNotFoundError = onNgPPlayerNotFoundError,
                    onNGPPlayerLookupError = onNgPPlayerLookupError)
        }

        /**
         * Writes __typename and then the fields of whichever branch is set, all into the current
         * object, so the output is one flat object as it was read.
         */
        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.NgpPlayer
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.onNGPPlayer != null) {
                onNgPPlayer.toJson(writer, adapters, value.onNGPPlayer)
            }
            if (value.onNGPPlayerNotFoundError != null) {
                OnNgPPlayerNotFoundError.toJson(writer, adapters, value.onNGPPlayerNotFoundError)
            }
            if (value.onNGPPlayerLookupError != null) {
                ClientControl.toJson(writer, adapters, value.onNGPPlayerLookupError)
            }
        }
    }

    /**
     * Reads an NGPPlayer member: __typename in one pass, then each of the five fragment adapters
     * over the same buffered object, each taking only the names it needs.
     */
    object onNgPPlayer : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayer> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayer {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // every fragment reads the same object again from its start
            reader.rewind()
            // Each fragment adapter reads to the end of the object, which is why a rewind comes
            // before every one of them; their read order does not affect the values.
            val ngpPlayerFields =
                    com.netflix.nfgsdk.internal.graphql.data.fragment.AccountResponseAdapter.AccountAdapter.fromJson(reader,
                            adapters)
            reader.rewind()
            val qoeMetricFields =
                    com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceInfoAdapters.PresenceAdapter.fromJson(reader,
                            adapters)
            reader.rewind()
            val fixedNetworkQuality =
                    com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFragmentResponseAdapter.FriendshipAdapter.fromJson(reader,
                            adapters)
            reader.rewind()
            val qualityMetrics =
                    com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.fromJson(reader,
                            adapters)
            reader.rewind()
            val mobileNetworkQuality =
                    com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFragmentResponseAdapter.BlockAdapter.fromJson(reader,
                            adapters)

            // Local names differ from the parameters they fill and are matched by argument, for
            // example qoeMetricFields becomes presenceFields and mobileNetworkQuality becomes
            // blockFields; a missing __typename raises through missingField.
            return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayer(
                    __typename = __typename ?: missingField(reader, "__typename"),
                    playerFields = ngpPlayerFields,
                    presenceFields = qoeMetricFields,
                    friendshipFields = fixedNetworkQuality,
                    socialEvidenceFields = qualityMetrics,
                    blockFields = mobileNetworkQuality)
        }

        /**
         * Fragment fields are written one after another into the current object in the order
         * account, presence, friendship, social evidence, block, so this order sets the field
         * order of the output.
         */
        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayer
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.AccountResponseAdapter.AccountAdapter.toJson(writer, adapters,
                    value.playerFields)
            com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceInfoAdapters.PresenceAdapter.toJson(writer, adapters,
                    value.presenceFields)
            com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFragmentResponseAdapter.FriendshipAdapter.toJson(writer, adapters,
                    value.friendshipFields)
            com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFieldsAdapter.ResponseDeliveryRunnableAdapter.toJson(writer, adapters,
                    value.socialEvidenceFields)
            com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFragmentResponseAdapter.BlockAdapter.toJson(writer, adapters,
                    value.blockFields)
        }
    }

    /**
     * Reads a not-found error member: __typename and playerId are required strings, and
     * localizedDescription is an optional nested object.
     */
    object OnNgPPlayerNotFoundError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayerNotFoundError> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "playerId",
            "localizedDescription"
        )

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters
        ): com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayerNotFoundError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription? = null
            // Names may come in any order; at the end of the object a missing __typename or
            // playerId raises through missingField, while a missing localizedDescription stays
            // null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    1 -> playerId = StringAdapter.fromJson(reader, adapters)
                    // obj() without buffering, since Value reads its object in one pass;
                    // nullable() turns a JSON null into a null description.
                    2 ->
                        localizedDescription = Value.obj().nullable().fromJson(reader, adapters)
                    else ->
                        return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayerNotFoundError(__typename =
                        __typename ?: missingField(reader, "__typename"),
                        playerId = playerId ?: missingField(reader, "playerId"),
                        localizedDescription = localizedDescription)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayerNotFoundError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, adapters, value.playerId)
            writer.name("localizedDescription")
            // The name is always written, so a null description comes out as JSON null rather than
            // being left out.
            Value.obj().nullable().toJson(writer, adapters, value.localizedDescription)
        }
    }

    /**
     * Adapter for the lookup-error member, with the same required and optional fields as
     * OnNgPPlayerNotFoundError but producing OnNGPPlayerLookupError.
     */
    object ClientControl : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayerLookupError> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "playerId",
            "localizedDescription"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayerLookupError {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.LocalizedDescription1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    1 -> playerId = StringAdapter.fromJson(reader, adapters)
                    // Uses LookupErrorValue so the description is built as LocalizedDescription1;
                    // swapping in Value would give the wrong type.
                    2 ->
                        localizedDescription = LookupErrorValue.obj().nullable().fromJson(reader, adapters)
                    else ->
                        return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayerLookupError(__typename =
                        __typename ?: missingField(reader, "__typename"),
                        playerId = playerId ?: missingField(reader, "playerId"),
                        localizedDescription = localizedDescription)
                }
            }
        }

        /**
         * Mirrors the not-found writer field for field; a null description is written as JSON
         * null.
         */
        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery.OnNGPPlayerLookupError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, adapters, value.playerId)
            writer.name("localizedDescription")
            LookupErrorValue.obj().nullable().toJson(writer, adapters, value.localizedDescription)
        }
    }
}
