/*
 * Converts the JSON response of the save-preferred-language mutation to and from its generated
 * model classes, using Apollo adapters. SavePreferredLanguage reads the top-level field and hands
 * the object under it to SavePreferredLanguageResult. That adapter first reads __typename, then,
 * for each fragment type that name matches, rewinds and lets that fragment's adapter read the same
 * object again. The three fragment adapters each read a single field. Writing mirrors this,
 * emitting __typename followed by the fields of every non-null fragment into one JSON object. Both
 * reads and writes of the nested object go through obj(true), which buffers it so the rewinds are
 * possible.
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
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage as NgpPlayerSavePreferredLanguage
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError as OnPreferredLanguageInvalidError
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError as OnSavePreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess as OnSavePreferredLanguageSuccess

object PreferredLanguageAdapters {
    /**
     * Adapter for the whole Data object; read and write never open or close an object themselves,
     * so the reader or writer must already be positioned inside the response object.
     */
    object SavePreferredLanguage : Adapter<Data> {
        const val SIZE_HINT: Int = 8

        /**
         * selectName matches field names against this list, and index 0 is the only one handled,
         * so any other result ends the read loop.
         */
        private val RESPONSE_NAMES = listOf(
            "ngpPlayer_savePreferredLanguage"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // Stays null when the field is absent, and also when the server sends JSON null,
            // because the nested adapter is wrapped in nullable(); Data is then built with null
            // rather than failing.
            var savePreferredLanguage: NgpPlayerSavePreferredLanguage? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object in memory, so
                    // SavePreferredLanguageResult.read can rewind it once per matching fragment.
                    0 -> savePreferredLanguage = SavePreferredLanguageResult.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return Data(savePreferredLanguage)
        }

        /**
         * Emits only the field name and its value, leaving the braces of the enclosing object to
         * the caller; a null result is written as JSON null through the nullable() wrapper.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpPlayer_savePreferredLanguage")
            SavePreferredLanguageResult.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpPlayer_savePreferredLanguage)
        }
    }

    /**
     * Reads one result object whose __typename decides which of its three fragment fields are
     * filled and which stay null.
     */
    object SavePreferredLanguageResult : Adapter<NgpPlayerSavePreferredLanguage> {
        const val SIZE_HINT: Int = 8

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerSavePreferredLanguage = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerSavePreferredLanguage) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerSavePreferredLanguage {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter does not take JSON null, unlike the nullable adapter used for
                    // the descriptions below.
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // Without a __typename no fragment could be chosen, so the read fails here before any
            // fragment adapter runs.
            if (typename == null) throw IllegalStateException("__typename was not found")

            // Each fragment whose type matches the typename is read again from the start of the object.
            var success: OnSavePreferredLanguageSuccess? = null
            // For the typename NGPPlayer_SavePreferredLanguageSuccess only this test passes, so
            // success is set while invalidError and saveError stay null; a typename that matches
            // none of the three tests yields an object that carries only the typename.
            if (possibleTypes("NGPPlayer_SavePreferredLanguageSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The loop above has already moved past the fields, so without this rewind the
                // fragment adapter would find nothing left to read.
                reader.rewind()
                success = PreferredLanguageSuccess.read(reader, customScalarAdapters)
            }
            var invalidError: OnPreferredLanguageInvalidError? = null
            if (possibleTypes("NGPPlayer_PreferredLanguageInvalidError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                invalidError = PreferredLanguageInvalidError.read(reader, customScalarAdapters)
            }
            var saveError: OnSavePreferredLanguageError? = null
            if (possibleTypes("NGPPlayer_SavePreferredLanguageError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                saveError = SavePreferredLanguageError.read(reader, customScalarAdapters)
            }
            return NgpPlayerSavePreferredLanguage(typename, success, invalidError, saveError)
        }

        /**
         * Every non-null fragment is written into the same object right after __typename, so its
         * fields sit flat beside the typename rather than nested under a name of their own.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerSavePreferredLanguage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPPlayer_SavePreferredLanguageSuccess?.let { PreferredLanguageSuccess.write(writer, customScalarAdapters, it) }
            value.onNGPPlayer_PreferredLanguageInvalidError?.let { PreferredLanguageInvalidError.write(writer, customScalarAdapters, it) }
            value.onNGPPlayer_SavePreferredLanguageError?.let { SavePreferredLanguageError.write(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads the description of the invalid-language error; a missing field and a JSON null both
     * leave description null, and neither is an error.
     */
    object PreferredLanguageInvalidError : Adapter<OnPreferredLanguageInvalidError> {
        const val SIZE_HINT: Int = 8

        private val RESPONSE_NAMES = listOf(
            "description"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPreferredLanguageInvalidError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPreferredLanguageInvalidError) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPreferredLanguageInvalidError {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return OnPreferredLanguageInvalidError(description)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPreferredLanguageInvalidError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Same shape as PreferredLanguageInvalidError, but it builds the general save-error type, so a
     * caller can tell the two failures apart by which field of the result is set.
     */
    object SavePreferredLanguageError : Adapter<OnSavePreferredLanguageError> {
        const val SIZE_HINT: Int = 8

        private val RESPONSE_NAMES = listOf(
            "description"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSavePreferredLanguageError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSavePreferredLanguageError) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSavePreferredLanguageError {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return OnSavePreferredLanguageError(description)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSavePreferredLanguageError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Reads the success fragment, whose preferredLanguageForGame must be present and must be a
     * string.
     */
    object PreferredLanguageSuccess : Adapter<OnSavePreferredLanguageSuccess> {
        const val SIZE_HINT: Int = 8

        private val RESPONSE_NAMES = listOf(
            "preferredLanguageForGame"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSavePreferredLanguageSuccess = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSavePreferredLanguageSuccess) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSavePreferredLanguageSuccess {
            var preferredLanguageForGame: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // missingField throws, so past this line the value is known to be non-null and can go
            // straight to the constructor.
            if (preferredLanguageForGame == null) missingField(reader, "preferredLanguageForGame")

            return OnSavePreferredLanguageSuccess(preferredLanguageForGame)
        }

        /**
         * Writes the language as a plain string; the model gives it a non-null type, so no null
         * case is needed here.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSavePreferredLanguageSuccess) {
            writer.name("preferredLanguageForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
        }
    }
}
