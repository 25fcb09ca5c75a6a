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
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpAuthenticatedUser as AuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfile as Profile
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.Data as ProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchFailure as ProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfileSwitch as ProfileSwitchResult
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchSuccess as ProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.AccessToken as Token
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.LocalizedString as Value
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageListener
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ReasonAdapter

object ProfileSwitchMutation_ResponseAdapter {

    object TokenAdapter : Adapter<Token> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Token = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Token) = write(writer, adapters, value)
        private val fieldNames: List<String> = listOf("token")
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Token {
            var token: String? = null
            // Loops until selectName reports no further listed name. If "token" appears twice, the
            // last value wins.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> token = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // missingField throws, so past this line token is non-null and can be passed to Token
            // directly.
            if (token == null) missingField(reader, "token")

            return Token(
                token = token,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Token) {
            writer.name("token")
            StringAdapter.toJson(writer, adapters, value.token)
        }
    }

    object ProfileSwitchAdapter : Adapter<ProfileSwitch> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitch = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileSwitch) = write(writer, adapters, value)
        private val fieldNames: List<String> = listOf("ngpProfileSwitch")
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitch {
            var ngpProfileSwitch: ProfileSwitchResult? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // obj(true) buffers the nested object so ProfileSwitchResultAdapter can rewind
                    // to it after reading __typename. A JSON null or an absent field leaves
                    // ngpProfileSwitch null.
                    0 -> ngpProfileSwitch = ProfileSwitchResultAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }

            return ProfileSwitch(
                ngpProfileSwitch = ngpProfileSwitch,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileSwitch) {
            writer.name("ngpProfileSwitch")
            ProfileSwitchResultAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpProfileSwitch)
        }
    }

    object ValueAdapter : Adapter<Value> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Value = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Value) = write(writer, adapters, value)
        private val fieldNames: List<String> = listOf("value")
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Value {
            var value: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Unlike Token, a null or absent "value" is accepted and stored as null.
                    0 -> value = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return Value(
                value = value,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Value) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, adapters, value.value)
        }
    }

    object AuthenticatedUserAdapter : Adapter<AuthenticatedUser> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AuthenticatedUser = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AuthenticatedUser) = write(writer, adapters, value)
        private val fieldNames: List<String> = listOf("id")
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): AuthenticatedUser {
            var id: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // An absent id throws, the same rule ProfileAdapter applies.
            if (id == null) missingField(reader, "id")

            return AuthenticatedUser(
                id = id,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: AuthenticatedUser) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
        }
    }

    object ProfileAdapter : Adapter<Profile> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Profile = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Profile) = write(writer, adapters, value)
        private val fieldNames: List<String> = listOf("id")
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Profile {
            var id: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            if (id == null) missingField(reader, "id")

            return Profile(
                id = id,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Profile) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
        }
    }

    object ProfileSwitchResultAdapter : Adapter<ProfileSwitchResult> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchResult = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileSwitchResult) = write(writer, adapters, value)
        private val fieldNames: List<String> = listOf("__typename")

        // Reads __typename first, then rewinds and reads the matching member type.
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchResult {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException rather than going through
            // missingField, since no member type can be chosen without it.
            if(__typename == null) {
                throw IllegalStateException("__typename was not found".trimMargin())
            }

            var success: ProfileSwitchSuccess? = null
            // The two type checks are independent, so a __typename matching neither member leaves
            // both success and failure null.
            if (possibleTypes("NGPProfileSwitchSuccess").evaluate(
                    adapters.falseVariables,
                    __typename,
                    adapters.deferredFragmentIdentifiers,
                    null
                )) {
                // Rewinds to the start of the object so the member adapter sees every field,
                // including those passed while looking for __typename. This relies on the buffered
                // reader supplied by obj(true) in ProfileSwitchAdapter.
                reader.rewind()
                success = ProfileSwitchSuccessAdapter.read(reader, adapters)
            }
            var failure: ProfileSwitchFailure? = null
            if (possibleTypes("NGPProfileSwitchFailure").evaluate(
                    adapters.falseVariables,
                    __typename,
                    adapters.deferredFragmentIdentifiers,
                    null
                )) {
                // Rewinds again so the failure read does not depend on where the success read
                // stopped.
                reader.rewind()
                failure = ProfileSwitchFailureAdapter.read(reader, adapters)
            }

            return ProfileSwitchResult(
                __typename = __typename,
                onNGPProfileSwitchSuccess = success,
                onNGPProfileSwitchFailure = failure,
            )
        }

        /**
         * Member fields go into the same object right after __typename, with no wrapping name,
         * mirroring how read takes them from that one object.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileSwitchResult) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // A null member writes nothing. If both members are set, both field sets land in one
            // object.
            if(value.onNGPProfileSwitchSuccess != null) {
                ProfileSwitchSuccessAdapter.write(writer, adapters, value.onNGPProfileSwitchSuccess)
            }
            if(value.onNGPProfileSwitchFailure != null) {
                ProfileSwitchFailureAdapter.write(writer, adapters, value.onNGPProfileSwitchFailure)
            }
        }
    }

    object ProfileSwitchFailureAdapter : Adapter<ProfileSwitchFailure> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchFailure = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileSwitchFailure) = write(writer, adapters, value)
        private val fieldNames: List<String> = listOf("reason", "localizedString")
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchFailure {
            var reason: ImageLoaderImageListener? = null
            var localizedString: Value? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // reason is read without a nullable wrapper and must be present, otherwise
                    // missingField throws below.
                    0 -> reason = ReasonAdapter.fromJson(reader, adapters)
                    // localizedString may be absent or JSON null, and either case leaves it null.
                    1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            if (reason == null) missingField(reader, "reason")

            return ProfileSwitchFailure(
                reason = reason,
                localizedString = localizedString,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileSwitchFailure) {
            writer.name("reason")
            ReasonAdapter.toJson(writer, adapters, value.reason)
            writer.name("localizedString")
            // The nullable wrapper writes JSON null when localizedString is null, so the field
            // name is always emitted.
            ValueAdapter.obj().nullable().toJson(writer, adapters, value.localizedString)
        }
    }

    object ProfileSwitchSuccessAdapter : Adapter<ProfileSwitchSuccess> {
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchSuccess = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileSwitchSuccess) = write(writer, adapters, value)
        private val fieldNames: List<String> = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchSuccess {
            var accessToken: Token? = null
            var ngpProfile: Profile? = null
            var ngpAuthenticatedUser: AuthenticatedUser? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // accessToken and ngpProfile are non-nullable objects. Only
                    // ngpAuthenticatedUser accepts null.
                    0 -> accessToken = TokenAdapter.obj().fromJson(reader, adapters)
                    1 -> ngpProfile = ProfileAdapter.obj().fromJson(reader, adapters)
                    2 -> ngpAuthenticatedUser = AuthenticatedUserAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // Required fields are checked after the loop, so their order in the response does not
            // matter.
            if (accessToken == null) missingField(reader, "accessToken")
            if (ngpProfile == null) missingField(reader, "ngpProfile")

            return ProfileSwitchSuccess(
                accessToken = accessToken,
                ngpProfile = ngpProfile,
                ngpAuthenticatedUser = ngpAuthenticatedUser,
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProfileSwitchSuccess) {
            writer.name("accessToken")
            TokenAdapter.obj().toJson(writer, adapters, value.accessToken)
            writer.name("ngpProfile")
            ProfileAdapter.obj().toJson(writer, adapters, value.ngpProfile)
            writer.name("ngpAuthenticatedUser")
            // ngpAuthenticatedUser is always written, as JSON null when absent.
            AuthenticatedUserAdapter.obj().nullable().toJson(writer, adapters, value.ngpAuthenticatedUser)
        }
    }
}
