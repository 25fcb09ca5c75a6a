/*
 * Converts account fragment data between GraphQL response JSON and its Kotlin model through Apollo
 * adapters. AccountAdapter reads the account's fields and passes each entry of the profiles list
 * to ProfileAdapter. ProfileAdapter takes the type name, then rewinds the same JSON object so
 * ProfileResponseAdapter.ProfileAdapter can read the profile's own fields from it. Serialising
 * follows the same path in reverse and writes every key, null or not.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as Account
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.RequestTypeAdapters

object AccountAdapters {

    object AccountAdapter : Adapter<Account> {
        /**
         * The index of a name in this list is what selectName returns, so the when branches below
         * depend on this order.
         */
        private val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "isNonMember", "profiles",
                "membershipStatus")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                Account {
            var ownerGuid: String? = null
            var isNonMember: Boolean? = null
            var profiles: List<Account.Profile>? = null
            var membershipStatus: MembershipStatus? = null
            // Reads until selectName returns -1 at the end of the object; any field absent from
            // the JSON keeps its null start value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                    // obj(true) buffers each profile object, which the rewind in ProfileAdapter
                    // needs in order to read the object a second time.
                    2 -> profiles =
                            ProfileAdapter.obj(true).list().fromJson(reader, customScalarAdapters)

                    3 -> membershipStatus =
                            RequestTypeAdapters.MembershipStatusAdapter.nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // ownerGuid and profiles are required, and missingField throws if either never
            // appeared. So {"ownerGuid":"g","profiles":[]} yields flag and membershipStatus null,
            // while dropping profiles fails. The isNonMember value is stored in flag.
            return Account(ownerGuid = ownerGuid ?: missingField(reader, "ownerGuid"), flag =
            isNonMember, profiles = profiles ?: missingField(reader, "profiles"), membershipStatus = membershipStatus)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Account,
        ) {
            writer.name("ownerGuid")
            StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
            // Written back under the isNonMember key even though the model holds it in flag, so a
            // round trip keeps the JSON key.
            writer.name("isNonMember")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flag)
            writer.name("profiles")
            ProfileAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
            writer.name("membershipStatus")
            RequestTypeAdapters.MembershipStatusAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.membershipStatus)
        }
    }

    object ProfileAdapter : Adapter<Account.Profile> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.Profile {
            var __typename: String? = null
            // Only __typename is listed, so this loop runs through the object's names and stops at
            // -1 once the object is used up.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The fragment adapter reads the same object again from its start
            reader.rewind()
            val profileFragment = ProfileResponseAdapter.ProfileAdapter.fromJson(reader,
                    customScalarAdapters)
            return Account.Profile(__typename =
                    __typename ?: missingField(reader, "__typename"), profileFields = profileFragment)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Account.Profile,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same JSON object right after __typename, not
            // nested under a key of their own.
            ProfileResponseAdapter.ProfileAdapter.toJson(writer, customScalarAdapters,
                    value.profileFields)
        }
    }
}
