/*
 * Converts the result of the remove-player-block mutation between JSON and Kotlin objects, where
 * __typename decides which concrete result the mutation field holds. RemovePlayerBlockAdapter
 * reads that field through a buffered obj(true) wrapper. Because of this, PlayerBlockResultAdapter
 * can read __typename first, rewind, and then reread the same object with the adapter of the
 * matching fragment. The two type names are distinct, so at most one of the success and not-found
 * fragments is filled. Writing reverses this: it writes __typename and then the fields of
 * whichever fragment is present, all into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation.OnNGPPlayerPrivacy_PlayerBlockNotFoundError as PlayerBlockNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation.NgpPlayerPrivacy_removePlayerBlock as PlayerBlockResult
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation.Data as RemovePlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation.OnNGPPlayerPrivacy_RemovePlayerBlockSuccess as RemovePlayerBlockSuccess

object RemovePlayerBlockResponseAdapter {
    object RemovePlayerBlockAdapter : Adapter<RemovePlayerBlock> {
        private val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_removePlayerBlock")

        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlock {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlock) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The local named metric holds the required mutation field; if the field is absent,
         * missingField throws.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlock {
            var metric: PlayerBlockResult? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object before PlayerBlockResultAdapter.read
                    // runs, which is what lets that method call rewind and read the same keys more
                    // than once.
                    0 -> metric = PlayerBlockResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemovePlayerBlock(
                ngpPlayerPrivacy_removePlayerBlock = metric ?: missingField(reader, "ngpPlayerPrivacy_removePlayerBlock")
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlock) {
            writer.name("ngpPlayerPrivacy_removePlayerBlock")
            PlayerBlockResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_removePlayerBlock)
        }
    }

    object PlayerBlockResultAdapter : Adapter<PlayerBlockResult> {
        private val RESPONSE_NAMES = listOf("__typename")

        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlockResult {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBlockResult) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Makes two passes over one buffered object: first it picks out only __typename, then for
         * each fragment whose type condition matches, it rewinds and lets that fragment's adapter
         * read its own keys.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlockResult {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The choice of fragment depends on __typename, so its absence throws here and never
            // yields a result without a type.
            checkNotNull(__typename) { "__typename was not found" }

            var success: RemovePlayerBlockSuccess? = null

            // Example: with __typename "NGPPlayerPrivacy_PlayerBlockNotFoundError" this check
            // fails and success stays null, while the second check passes; with an unknown type
            // name both fragments stay null.
            if (possibleTypes("NGPPlayerPrivacy_RemovePlayerBlockSuccess").evaluate(
                    customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
                )
            ) {
                // The typename loop has already consumed keys, so the reader must go back to the
                // start of the object before the fragment adapter can see its fields.
                reader.rewind()
                success = RemovePlayerBlockSuccessAdapter.read(reader, customScalarAdapters)
            }
            var error: PlayerBlockNotFoundError? = null

            if (possibleTypes("NGPPlayerPrivacy_PlayerBlockNotFoundError").evaluate(
                    customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null
                )
            ) {
                reader.rewind()
                error = PlayerBlockNotFoundErrorAdapter.read(reader, customScalarAdapters)
            }
            // __typename is smart-cast to non-null after checkNotNull, and both fragments may be
            // null, so no missingField is needed.
            return PlayerBlockResult(
                __typename = __typename,
                onNGPPlayerPrivacy_RemovePlayerBlockSuccess = success, onNGPPlayerPrivacy_PlayerBlockNotFoundError = error
            )
        }

        /**
         * The fragment fields go into the same object right after __typename, with no braces of
         * their own, which mirrors how read takes them from that single object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBlockResult) {
            val typename = value.__typename
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, typename)

            // A null fragment is skipped, so a result with neither fragment is written as just
            // __typename.
            if (value.onNGPPlayerPrivacy_RemovePlayerBlockSuccess != null) {
                RemovePlayerBlockSuccessAdapter.write(writer, customScalarAdapters, value.onNGPPlayerPrivacy_RemovePlayerBlockSuccess)
            }
            if (value.onNGPPlayerPrivacy_PlayerBlockNotFoundError != null) {
                PlayerBlockNotFoundErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayerPrivacy_PlayerBlockNotFoundError)
            }
        }
    }

    object PlayerBlockNotFoundErrorAdapter : Adapter<PlayerBlockNotFoundError> {
        private val RESPONSE_NAMES = listOf("description")

        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlockNotFoundError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBlockNotFoundError) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * NullableStringAdapter accepts a JSON null, and an absent key leaves the local null, so
         * unlike the required fields elsewhere this read never throws for a missing description.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerBlockNotFoundError {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlayerBlockNotFoundError(
                description = description
            )
        }

        /**
         * The key is always written, and a null description is written as a JSON null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerBlockNotFoundError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    object RemovePlayerBlockSuccessAdapter : Adapter<RemovePlayerBlockSuccess> {
        private val RESPONSE_NAMES = listOf("unblockedId")

        const val VERSION = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockSuccess {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockSuccess) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * An object without unblockedId still yields a success fragment whose unblockedId is null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockSuccess {
            var unblockedId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unblockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RemovePlayerBlockSuccess(
                unblockedId = unblockedId
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockSuccess) {
            writer.name("unblockedId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.unblockedId)
        }
    }
}
