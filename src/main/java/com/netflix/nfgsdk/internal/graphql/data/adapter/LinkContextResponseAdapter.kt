/*
 * Parses and re-serializes the JSON response of LinkContextQuery through Apollo's Adapter
 * interface, with one adapter per selection level. Reading starts at LinkContextAdapter, which
 * hands the "ngpLinks_getLinkContext" object to LinkContextResultAdapter. That adapter reads
 * "__typename", then rewinds the buffered object so that only the adapter whose type condition
 * matches, if any, reads the success link or one of the two error messages. The success path goes
 * down through LinkAdapter and PlayerPayloadAdapter to TypenameFragmentAdapter, which reads the
 * player object twice. Writing mirrors reading, field by field, and the obj() wrappers supply the
 * object braces.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LinkContextQuery

@Suppress("LocalVariableName", "LocalVariableName", "ClassName", "DuplicatedCode")
internal object LinkContextResponseAdapter {
    object LinkContextAdapter : Adapter<LinkContextQuery.Data> {
        /**
         * selectName returns an index into this list, so index 0 here stands for
         * "ngpLinks_getLinkContext".
         */
        private val RESPONSE_NAMES = listOf("ngpLinks_getLinkContext")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.Data {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.Data) {
            write(writer, adapters, value)
        }

        /**
         * The field is optional: if the name never appears, or its value is JSON null, __metric
         * stays null and Data is still built.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.Data {
            var __metric: LinkContextQuery.LinkContextResult? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that LinkContextResultAdapter can rewind it once
                    // per matching type condition; an unbuffered reader could not go back.
                    0 -> __metric = LinkContextResultAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }

            return LinkContextQuery.Data(
                __metric
            )
        }

        /**
         * Writes only the name and value; the braces of the data object come from the caller, as
         * the obj() wrappers do for the nested levels.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.Data) {
            writer.name("ngpLinks_getLinkContext")
            LinkContextResultAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpLinks_getLinkContext)
        }
    }

    /**
     * Expects a buffered reader, since read may rewind the same object after the first pass to
     * read a fragment.
     */
    object LinkContextResultAdapter : Adapter<LinkContextQuery.LinkContextResult> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.LinkContextResult {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.LinkContextResult) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.LinkContextResult {
            var _typename: String? = null
            // This first pass looks only for "__typename"; the loop ends once selectName returns
            // an index outside RESPONSE_NAMES, and the other fields are left for the rewound
            // passes below.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // No branch below can be chosen without a type name, so a missing one throws
            // IllegalStateException with this message.
            checkNotNull(_typename) {
                "__typename was not found"
            }

            var __link: LinkContextQuery.OnLinkContextSuccess? = null
            // Each condition lists a single distinct type, so at most one of the three branches
            // runs; with _typename "NGPLinks_GetLinkContextSuccess" only this one does, and the
            // other two fragments stay null.
            if (possibleTypes("NGPLinks_GetLinkContextSuccess").evaluate(adapters.falseVariables, _typename, adapters.deferredFragmentIdentifiers, null)) {
                // Moves the buffered reader back to the start of this object so LinkAdapter sees
                // fields that the typename pass skipped.
                reader.rewind()
                __link = LinkAdapter.read(reader, adapters)
            }


            // With _typename "NGPLinks_LinkNotFoundError" only this branch reads a message; a type
            // name that matches none of the three conditions yields a result whose three fragments
            // are all null.
            var __linkNotFoundError: LinkContextQuery.OnLinkNotFoundError? = null
            if (possibleTypes("NGPLinks_LinkNotFoundError").evaluate(adapters.falseVariables, _typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                __linkNotFoundError = DeveloperMessageFieldAdapter.read(reader, adapters)
            }


            var __error: LinkContextQuery.OnLinkError? = null
            if (possibleTypes("NGPLinks_LinkError").evaluate(adapters.falseVariables, _typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                __error = DeveloperMessageAdapter.read(reader, adapters)
            }


            // _typename has passed checkNotNull, so the result always carries a type name even
            // when every fragment is null.
            return LinkContextQuery.LinkContextResult(
                _typename,
                __link,
                __linkNotFoundError,
                __error
            )
        }

        /**
         * The fragments' write methods add their fields directly into this same object after
         * "__typename", with no braces of their own, which matches the single flat object that
         * read rewinds over.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.LinkContextResult) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.onLinkContextSuccess != null) {
                LinkAdapter.write(writer, adapters, value.onLinkContextSuccess)
            }

            if (value.onLinkNotFoundError != null) {
                DeveloperMessageFieldAdapter.write(writer, adapters, value.onLinkNotFoundError)
            }

            if (value.onLinkError != null) {
                DeveloperMessageAdapter.write(writer, adapters, value.onLinkError)
            }

        }
    }

    object LinkAdapter : Adapter<LinkContextQuery.OnLinkContextSuccess> {
        private val RESPONSE_NAMES = listOf("link")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.OnLinkContextSuccess {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.OnLinkContextSuccess) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.OnLinkContextSuccess {
            var _link: LinkContextQuery.Link? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Plain obj() is enough here because the link object is read once; only the
                    // player object below is rewound and so gets obj(true).
                    0 -> _link = PlayerPayloadAdapter.obj().fromJson(reader, adapters)
                    else -> break
                }
            }

            // "link" is required: if the name never appears, missingField throws instead of
            // building a success value with no link.
            return LinkContextQuery.OnLinkContextSuccess(_link ?: missingField(reader, "link"))
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.OnLinkContextSuccess) {
            writer.name("link")
            PlayerPayloadAdapter.obj().toJson(writer, adapters, value.link)
        }
    }

    /**
     * Both fields are optional, so a missing or null "player" or "payload" leaves that value null
     * without an error.
     */
    object PlayerPayloadAdapter : Adapter<LinkContextQuery.Link> {
        private val RESPONSE_NAMES = listOf("player", "payload")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.Link {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.Link) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.Link {
            var _player: LinkContextQuery.Player? = null
            var _payload: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the player object so TypenameFragmentAdapter can rewind it
                    // for the account fragment.
                    0 -> _player = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, adapters)
                    1 -> _payload = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return LinkContextQuery.Link(
                _player,
                _payload
            )
        }

        /**
         * Both names are written even when their values are null, so the output always contains
         * the "player" and "payload" keys.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.Link) {
            writer.name("player")
            TypenameFragmentAdapter.obj(true).nullable().toJson(writer, adapters, value.player)
            writer.name("payload")
            NullableStringAdapter.toJson(writer, adapters, value.payload)
        }
    }

    /**
     * Builds Player from one JSON object read twice: first for "__typename", then again from the
     * start for the account fragment's fields.
     */
    object TypenameFragmentAdapter : Adapter<LinkContextQuery.Player> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.Player {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.Player) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.Player {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // The fragment's fields live in the same object, so read it again from the start
            reader.rewind()
            // The result becomes Player's second constructor argument, which write reads back as
            // playerFragment.
            val fragment0 = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountResponseAdapter.AccountAdapter.read(reader, adapters)


            // missingField throws when no "__typename" was found; this check runs only after the
            // fragment has already been read.
            if (__typename == null) {
                missingField(reader, "__typename")
            }

            return LinkContextQuery.Player(
                __typename,
                fragment0
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // The fragment's fields go into the same object right after "__typename", which is the
            // layout read expects when it rewinds.
            com.netflix.nfgsdk.internal.graphql.data.fragment.AccountResponseAdapter.AccountAdapter.write(writer, adapters, value.playerFragment)
        }
    }

    /**
     * Same shape as DeveloperMessageFieldAdapter, but it builds OnLinkError; which of the two runs
     * depends only on the "__typename" check in LinkContextResultAdapter.
     */
    object DeveloperMessageAdapter : Adapter<LinkContextQuery.OnLinkError> {
        private val RESPONSE_NAMES = listOf("developerMessage")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.OnLinkError {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.OnLinkError) {
            write(writer, adapters, value)
        }

        /**
         * A missing or JSON null "developerMessage" leaves _developerMessage null; the OnLinkError
         * is still built, with no error raised.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.OnLinkError {
            var _developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _developerMessage = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return LinkContextQuery.OnLinkError(
                _developerMessage
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.OnLinkError) {
            writer.name("developerMessage")
            NullableStringAdapter.toJson(writer, adapters, value.developerMessage)
        }
    }

    /**
     * Runs only when LinkContextResultAdapter sees the type name "NGPLinks_LinkNotFoundError", and
     * it reads from that rewound result object.
     */
    object DeveloperMessageFieldAdapter : Adapter<LinkContextQuery.OnLinkNotFoundError> {
        private val RESPONSE_NAMES = listOf("developerMessage")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.OnLinkNotFoundError {
            return read(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.OnLinkNotFoundError) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): LinkContextQuery.OnLinkNotFoundError {
            var _developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _developerMessage = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return LinkContextQuery.OnLinkNotFoundError(
                _developerMessage
            )
        }

        /**
         * "developerMessage" is written even when null, so the key is always present in the
         * output.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: LinkContextQuery.OnLinkNotFoundError) {
            writer.name("developerMessage")
            NullableStringAdapter.toJson(writer, adapters, value.developerMessage)
        }
    }

}
