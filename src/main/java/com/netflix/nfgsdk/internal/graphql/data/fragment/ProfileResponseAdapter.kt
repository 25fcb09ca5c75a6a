/*
 * Converts a profile fragment between Apollo JSON streams and the ProfileFields model types, with
 * one adapter object per nested type. ProfileAdapter is the root: its fromJson walks the profile
 * object's keys and hands each nested object to the matching child adapter, which parses it the
 * same way, and toJson writes the same tree back in a fixed key order. Two adapters handle objects
 * whose shape depends on __typename: they read the type name first, then rewind the reader so each
 * matching type-specific adapter can parse the same object again. That is why their callers wrap
 * them with obj(true), which gives them a buffered object they can rewind. The adapters keep no
 * state between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as Profile

/**
 * Each nested fromJson expects the reader to already be inside its object. The object's begin and
 * end are handled outside, as the obj() wrappers in this file do, so these methods only read and
 * write the key/value pairs.
 */
object ProfileResponseAdapter {
    object HandleAdapter : Adapter<Profile.Handle> {
        /**
         * selectName returns a key's position in this list, and the when branch in fromJson
         * matches on that index, so reordering the list means renumbering the branches.
         */
        private val RESPONSE_NAMES = listOf("fullHandle")

        /**
         * If "fullHandle" is absent or JSON null, the Handle is built with a null fullHandle, so
         * an empty object still parses.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.Handle {
            var fullHandle: String? = null

            // selectName returns the index of the next key found in RESPONSE_NAMES and skips keys
            // not in the list. Once the object has no more keys it returns -1, which hits the else
            // branch and ends the loop. A repeated key is read again, and the later value
            // overwrites the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Profile.Handle(
                fullHandle = fullHandle
            )
        }

        /**
         * There is no beginObject here; the obj() wrapper at the call site must open and close the
         * object. A null fullHandle is written as JSON null rather than omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    /**
     * Parses a handle configuration whose extra fields depend on its __typename. Each
     * type-specific part of the result is non-null only when __typename matches that part's type
     * name.
     */
    object HandleConfigurationAdapter : Adapter<Profile.HandleConfiguration> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.HandleConfiguration {
            var __typename: String? = null

            // In this first pass only __typename is collected, and every other key is skipped to
            // the end of the object, so the reader must be able to rewind for the passes that
            // follow.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // check throws IllegalStateException with this message when the object had no
            // __typename key, so every result that is returned carries a type name.
            check(__typename != null) {
                "__typename was not found"
            }
            // Each matching type condition reads the object again from its start.
            val upiHandleConfiguration = if (possibleTypes("UPIHandleConfiguration").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                UpiHandleConfigurationAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val featureConfigurationUnavailable = if (possibleTypes("FeatureConfigurationUnavailable").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                FeatureConfigurationUnavailableAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // Example: for {"__typename":"UPIHandleConfiguration","isHandleRequired":true}, the
            // first condition matches and the object is reread. onUPIHandleConfiguration gets
            // isHandleRequired = true with null lengths and pattern, while
            // onFeatureConfigurationUnavailable stays null. A type name that matches neither
            // condition leaves both parts null.
            return Profile.HandleConfiguration(
                __typename = __typename,
                onUPIHandleConfiguration = upiHandleConfiguration,
                onFeatureConfigurationUnavailable = featureConfigurationUnavailable
            )
        }

        /**
         * Writes __typename first, then writes the fields of any non-null type-specific part
         * straight into the same object, with no key of their own, flattening the structure that
         * fromJson split apart.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.HandleConfiguration) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onUPIHandleConfiguration?.let { UpiHandleConfigurationAdapter.toJson(writer, customScalarAdapters, it) }
            value.onFeatureConfigurationUnavailable?.let { FeatureConfigurationUnavailableAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    object IconAdapter : Adapter<Profile.Icon> {
        private val RESPONSE_NAMES = listOf("image")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.Icon {
            var image: Profile.Image? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null image instead of passing it to
                    // ImageAdapter, and obj() opens and closes the nested object around
                    // ImageAdapter.fromJson.
                    0 -> image = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Profile.Icon(
                image = image
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.Icon) {
            writer.name("image")
            ImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        }
    }

    /**
     * An object without "url" yields Image(url = null).
     */
    object ImageAdapter : Adapter<Profile.Image> {
        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.Image {
            var url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Profile.Image(
                url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.Image) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Both language keys are read with StringAdapter rather than NullableStringAdapter, because
     * the model requires them as non-null strings.
     */
    object NgpPlayerAdapter : Adapter<Profile.NgpPlayer> {
        private val RESPONSE_NAMES = listOf("preferredLanguageForGame", "defaultLanguageForGame")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.NgpPlayer {
            var preferredLanguageForGame: String? = null
            var defaultLanguageForGame: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> defaultLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws instead of returning, which lets the compiler treat both locals
            // as non-null String when building NgpPlayer. These checks run only after the whole
            // object has been consumed, so key order does not matter.
            if (preferredLanguageForGame == null) {
                missingField(reader, "preferredLanguageForGame")
            }

            if (defaultLanguageForGame == null) {
                missingField(reader, "defaultLanguageForGame")
            }
            return Profile.NgpPlayer(
                preferredLanguageForGame = preferredLanguageForGame,
                defaultLanguageForGame = defaultLanguageForGame
            )
        }

        /**
         * Keys are written in this fixed order, whatever order they were read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.NgpPlayer) {
            writer.name("preferredLanguageForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
            writer.name("defaultLanguageForGame")
            StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
        }
    }

    /**
     * Parses the FeatureConfigurationUnavailable part of a handle configuration. It is reached
     * only after a rewind, so it also meets __typename, which it skips as an unlisted key.
     */
    object FeatureConfigurationUnavailableAdapter : Adapter<Profile.OnFeatureConfigurationUnavailable> {
        private val RESPONSE_NAMES = listOf("reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.OnFeatureConfigurationUnavailable {
            var reason: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Profile.OnFeatureConfigurationUnavailable(
                reason = reason
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.OnFeatureConfigurationUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }

    /**
     * Has the same shape as FeatureConfigurationUnavailableAdapter, but parses the
     * FeatureUnavailable part of a public identity configuration. reason may be absent or null.
     */
    object FeatureUnavailableAdapter : Adapter<Profile.OnFeatureUnavailable> {
        private val RESPONSE_NAMES = listOf("reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.OnFeatureUnavailable {
            var reason: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Profile.OnFeatureUnavailable(
                reason = reason
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.OnFeatureUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }

    /**
     * Parses the UPIConfiguration part of a public identity configuration. Its one field is itself
     * typed by __typename, so that field goes through HandleConfigurationAdapter.
     */
    object UpiConfigurationAdapter : Adapter<Profile.OnUPIConfiguration> {
        private val RESPONSE_NAMES = listOf("handleConfiguration")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.OnUPIConfiguration {
            var handleConfiguration: Profile.HandleConfiguration? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object before parsing it, so that
                    // HandleConfigurationAdapter's rewind calls can return to the object's start.
                    0 -> handleConfiguration = HandleConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Profile.OnUPIConfiguration(
                handleConfiguration = handleConfiguration
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.OnUPIConfiguration) {
            writer.name("handleConfiguration")
            HandleConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
        }
    }

    /**
     * Only isHandleRequired is mandatory. The two lengths and the pattern may be absent or JSON
     * null and then stay null; for example, {"isHandleRequired":false} leaves all three null.
     */
    object UpiHandleConfigurationAdapter : Adapter<Profile.OnUPIHandleConfiguration> {
        private val RESPONSE_NAMES = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.OnUPIHandleConfiguration {
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A configuration without isHandleRequired makes missingField throw, failing this
            // parse instead of defaulting to false.
            if (isHandleRequired == null) {
                missingField(reader, "isHandleRequired")
            }
            return Profile.OnUPIHandleConfiguration(
                handleMinLength = handleMinLength,
                handleMaxLength = handleMaxLength,
                handlePattern = handlePattern,
                isHandleRequired = isHandleRequired
            )
        }

        /**
         * Writes all four keys in a fixed order, with null lengths and a null pattern written as
         * JSON null rather than omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.OnUPIHandleConfiguration) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
            writer.name("isHandleRequired")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
        }
    }

    /**
     * Reads the profile's scalar fields directly and delegates icon, publicIdentity,
     * publicIdentityConfiguration and ngpPlayer to their nested adapters.
     */
    object ProfileAdapter : Adapter<Profile> {
        /**
         * Indices 0 to 10 in this list line up with the when branches in fromJson. Adding a field
         * means appending a name and a branch with the matching index.
         */
        private val RESPONSE_NAMES = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "icon", "publicIdentity", "publicIdentityConfiguration", "ngpPlayer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var icon: Profile.Icon? = null
            var publicIdentity: Profile.PublicIdentity? = null
            var publicIdentityConfiguration: Profile.PublicIdentityConfiguration? = null
            var ngpPlayer: Profile.NgpPlayer? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // guid and userId go through the non-null StringAdapter. Every other field
                    // uses a nullable adapter and may be absent or null.
                    0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> icon = IconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Only publicIdentityConfiguration is read with obj(true), because
                    // PublicIdentityConfigurationAdapter rewinds the reader. The other nested
                    // objects are parsed in a single pass.
                    9 -> publicIdentityConfiguration = PublicIdentityConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    10 -> ngpPlayer = NgpPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A profile lacking guid or userId throws from missingField. Because missingField
            // never returns, both values are treated as non-null when the Profile is built below.
            if (guid == null) {
                missingField(reader, "guid")
            }

            if (userId == null) {
                missingField(reader, "userId")
            }
            return Profile(
                guid = guid,
                userId = userId,
                name = name,
                isAccountOwner = isAccountOwner,
                isKids = isKids,
                isPinLocked = isPinLocked,
                primaryLanguage = primaryLanguage,
                icon = icon,
                publicIdentity = publicIdentity,
                publicIdentityConfiguration = publicIdentityConfiguration,
                ngpPlayer = ngpPlayer
            )
        }

        /**
         * Writes all eleven keys in RESPONSE_NAMES order, with JSON null for absent optional
         * values. The output therefore always has the full key set, even when fromJson saw only
         * guid and userId.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
            writer.name("guid")
            StringAdapter.toJson(writer, customScalarAdapters, value.guid)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
            writer.name("icon")
            IconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
            writer.name("publicIdentityConfiguration")
            PublicIdentityConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
            writer.name("ngpPlayer")
            NgpPlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
        }
    }

    /**
     * PublicIdentity holds an optional handle object; both {"handle":null} and {} give handle =
     * null.
     */
    object PublicIdentityAdapter : Adapter<Profile.PublicIdentity> {
        private val RESPONSE_NAMES = listOf("handle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.PublicIdentity {
            var handle: Profile.Handle? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Profile.PublicIdentity(
                handle = handle
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.PublicIdentity) {
            writer.name("handle")
            HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    /**
     * Works like HandleConfigurationAdapter one level up. It reads __typename in a first pass,
     * then rereads the object for the UPIConfiguration and FeatureUnavailable type conditions.
     */
    object PublicIdentityConfigurationAdapter : Adapter<Profile.PublicIdentityConfiguration> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.PublicIdentityConfiguration {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }
            // Each matching type condition reads the object again from its start.
            val upiConfiguration = if (possibleTypes("UPIConfiguration").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                UpiConfigurationAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // Example: for {"__typename":"FeatureUnavailable","reason":"..."}, the
            // UPIConfiguration condition is false and nothing is reread. This condition is true,
            // so the object is rewound and reason is read. The result has onFeatureUnavailable set
            // and onUPIConfiguration null.
            val featureUnavailable = if (possibleTypes("FeatureUnavailable").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                FeatureUnavailableAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            return Profile.PublicIdentityConfiguration(
                __typename = __typename,
                onUPIConfiguration = upiConfiguration,
                onFeatureUnavailable = featureUnavailable
            )
        }

        /**
         * Flattens the same way as HandleConfigurationAdapter.toJson: __typename comes first,
         * followed inline by the handleConfiguration key of a non-null UPIConfiguration part and
         * the reason key of a non-null FeatureUnavailable part.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile.PublicIdentityConfiguration) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onUPIConfiguration?.let { UpiConfigurationAdapter.toJson(writer, customScalarAdapters, it) }
            value.onFeatureUnavailable?.let { FeatureUnavailableAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }
}
