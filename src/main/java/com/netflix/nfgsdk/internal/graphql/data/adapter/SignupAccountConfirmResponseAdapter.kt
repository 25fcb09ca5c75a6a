/*
 * Converts the JSON response of the signup account confirm mutation to and from Data,
 * NgpSignupAccountConfirm and Account objects. DataAdapter reads the top-level field and passes
 * the nested object to NgpSignupAccountConfirmAdapter, which passes "account" on to
 * AccountAdapter, each wrapped with obj(true).nullable(). The two inner readers first take their
 * own named fields, then rewind and let a fragment adapter read the same object again, so that
 * order must be kept. Writing follows the same order: own fields first, then the fragment's fields
 * into the same open object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Account
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters.AccountAdapter as AccountFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter

object SignupAccountConfirmResponseAdapter {
    /**
     * Its two interface methods only delegate to readAccount and writeAccount, which are also
     * callable directly.
     */
    object AccountAdapter : Adapter<Account> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
            return readAccount(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Account,
        ) {
            writeAccount(writer, customScalarAdapters, value)
        }


        /**
         * Only __typename is read by name here; every other Account field comes from the account
         * fragment adapter.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        public fun readAccount(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
            var __typename: String? = null
            // Names are read until selectName returns anything other than 0, which ends reading of
            // the named fields.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Rewind so the fragment fields are read from the same object
            reader.rewind()
            // Reads from the rewound reader, so the fragment's fields come from the same JSON
            // object that held __typename.
            val accountFragment = AccountFragmentAdapter.fromJson(reader, customScalarAdapters)

            // A missing __typename goes to missingField, so such a response fails rather than
            // producing an Account.
            return Account(
                __typename = __typename ?: missingField(reader, "__typename"),
                accountFields = accountFragment,
            )
        }

        public fun writeAccount(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the same object right after __typename, with no nested
            // object of their own.
            AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFields)
        }
    }

    object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            return readData(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writeData(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf("ngpSignupAccountConfirm")

        public fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var ngpSignupAccountConfirm: NgpSignupAccountConfirm? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object, which the rewind inside
                    // NgpSignupAccountConfirmAdapter relies on; nullable() turns a JSON null into
                    // a null field.
                    0 -> ngpSignupAccountConfirm =
                        NgpSignupAccountConfirmAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If the key is absent, the field stays null instead of failing, unlike the required
            // __typename in the inner adapters.
            return Data(
                ngpSignupAccountConfirm = ngpSignupAccountConfirm,
            )
        }

        public fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpSignupAccountConfirm")
            NgpSignupAccountConfirmAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupAccountConfirm)
        }
    }

    object NgpSignupAccountConfirmAdapter : Adapter<NgpSignupAccountConfirm> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupAccountConfirm {
            return readNgpSignupAccountConfirm(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupAccountConfirm) {
            writeNgpSignupAccountConfirm(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf("__typename", "account")

        public fun readNgpSignupAccountConfirm(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupAccountConfirm {
            var __typename: String? = null
            var account: Account? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Also buffered, since AccountAdapter rewinds within this nested object; a
                    // JSON null or an absent key leaves account null.
                    1 -> account =
                        AccountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Rewind so the fragment fields are read from the same object
            reader.rewind()
            // Runs after __typename and account are taken, reading the flow state fields from the
            // same rewound object.
            val signupFlowState = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

            // Only __typename is required here; account may be null, and signupFlowState is
            // whatever the fragment adapter returned.
            return NgpSignupAccountConfirm(
                __typename = __typename ?: missingField(reader, "__typename"),
                account = account,
                signupFlowState = signupFlowState,
            )
        }

        public fun writeNgpSignupAccountConfirm(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupAccountConfirm) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("account")
            AccountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
            // The flow state fragment writes its fields into this same object after account,
            // mirroring the read order.
            SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
        }
    }
}
