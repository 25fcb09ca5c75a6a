/*
 * Converts the JSON response of the privacy-setting update mutation to and from its generated
 * models through Apollo adapters. UpdatePrivacySetting reads the required top-level result object,
 * buffered, and passes it to UpdatePrivacySettingResult. That adapter reads __typename, then
 * rewinds once per matching fragment type to fill the success part, the error part, or neither.
 * The success adapter requires a setting string, while the error adapter accepts a missing or null
 * description. Writing mirrors this, placing __typename and the fields of any non-null fragment in
 * one flat object.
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
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation.NgpPlayerPrivacy_updatePrivacySetting as NgpPlayerPrivacyUpdatePrivacySetting
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError as OnUpdatePrivacySettingError
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess as OnUpdatePrivacySettingSuccess

object PrivacySettingAdapters {
    /**
     * Adapter for the whole Data object; like the other adapters here, it reads and writes fields
     * only, so the enclosing object must already be open.
     */
    object UpdatePrivacySetting : Adapter<Data> {
        const val SIZE_HINT: Int = 8

        private val RESPONSE_NAMES = listOf(
            "ngpPlayerPrivacy_updatePrivacySetting"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // Unlike the preferred-language result, this field is required, so null here only
            // means it has not been seen yet.
            var result: NgpPlayerPrivacyUpdatePrivacySetting? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // There is no nullable() wrapper, so a JSON null value is handed straight to
                    // the object adapter, which expects an object; obj(true) buffers that object
                    // so the result adapter can rewind it.
                    0 -> result = UpdatePrivacySettingResult.obj(true).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // missingField throws when the field never appeared, so Data is never built with a
            // null result.
            if (result == null) missingField(reader, "ngpPlayerPrivacy_updatePrivacySetting")

            return Data(result)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpPlayerPrivacy_updatePrivacySetting")
            UpdatePrivacySettingResult.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_updatePrivacySetting)
        }
    }

    object UpdatePrivacySettingResult : Adapter<NgpPlayerPrivacyUpdatePrivacySetting> {
        const val SIZE_HINT: Int = 8

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyUpdatePrivacySetting = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyUpdatePrivacySetting) = write(writer, customScalarAdapters, value)

        /**
         * Reads the result object, checking __typename against each fragment type in turn and
         * rereading the same buffered object for every match.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyUpdatePrivacySetting {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // Reading stops here if no __typename was found, because no fragment can be chosen
            // without one.
            if (typename == null) throw IllegalStateException("__typename was not found")

            // Each fragment whose type matches the typename is read again from the start of the object.
            var success: OnUpdatePrivacySettingSuccess? = null
            // With the typename NGPPlayerPrivacy_UpdatePrivacySettingError only the second test
            // passes, so the result carries the error and a null success; any other typename
            // leaves both fragments null.
            if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                success = UpdatePrivacySettingSuccess.read(reader, customScalarAdapters)
            }
            var error: OnUpdatePrivacySettingError? = null
            if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The reader is rewound again because the success read above, or the typename
                // loop, has already moved past the fields.
                reader.rewind()
                error = UpdatePrivacyError.read(reader, customScalarAdapters)
            }
            return NgpPlayerPrivacyUpdatePrivacySetting(typename, success, error)
        }

        /**
         * __typename goes first, followed by the fields of whichever fragment is non-null, all
         * written into the same object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerPrivacyUpdatePrivacySetting) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess?.let { UpdatePrivacySettingSuccess.write(writer, customScalarAdapters, it) }
            value.onNGPPlayerPrivacy_UpdatePrivacySettingError?.let { UpdatePrivacyError.write(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads the error fragment; a description that is absent or JSON null becomes null and does
     * not fail the read.
     */
    object UpdatePrivacyError : Adapter<OnUpdatePrivacySettingError> {
        const val SIZE_HINT: Int = 8

        private val RESPONSE_NAMES = listOf(
            "description"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUpdatePrivacySettingError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUpdatePrivacySettingError) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUpdatePrivacySettingError {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return OnUpdatePrivacySettingError(description)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUpdatePrivacySettingError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Reads the success fragment, whose setting must be present and must be a string.
     */
    object UpdatePrivacySettingSuccess : Adapter<OnUpdatePrivacySettingSuccess> {
        const val SIZE_HINT: Int = 8

        private val RESPONSE_NAMES = listOf(
            "setting"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUpdatePrivacySettingSuccess = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUpdatePrivacySettingSuccess) = write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUpdatePrivacySettingSuccess {
            var setting: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter rejects JSON null, so only a real string gets past this line.
                    0 -> setting = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // missingField throws, which lets setting be used as non-null in the constructor
            // below.
            if (setting == null) missingField(reader, "setting")

            return OnUpdatePrivacySettingSuccess(setting)
        }

        /**
         * Writes setting as a plain string, matching the required field that read expects.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUpdatePrivacySettingSuccess) {
            writer.name("setting")
            StringAdapter.toJson(writer, customScalarAdapters, value.setting)
        }
    }
}
