/*
 * Maps the JSON response of the guest account creation mutation to and from its data classes. The
 * result adapter reads the single top-level field and delegates it to GuestAccountAdapter.
 * GuestAccountAdapter reads __typename and a nullable account, which goes to AccountAdapter, and
 * then rewinds so the signup flow state fragment is read from the same object. AccountAdapter uses
 * the same rewind step to read its accountFields fragment with the adapter imported as
 * FlowStateFragmentAdapter. Nested objects pass through obj(true), which buffers them so these
 * rewinds can work.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.CreateGuestAccountMutation.Account
import com.netflix.nfgsdk.internal.graphql.`data`.CreateGuestAccountMutation.NgpSignupGuestAccount as GuestAccount
import com.netflix.nfgsdk.internal.graphql.`data`.CreateGuestAccountMutation.Data as GuestAccountResult
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.AccountAdapters.AccountAdapter as FlowStateFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter

object SignupGuestAccountResponseAdapter {
  object GuestAccountResultAdapter : Adapter<GuestAccountResult> {
    private val fieldNames: List<String> =
        listOf<String>("ngpSignupGuestAccount")

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        GuestAccountResult = GuestAccountResultAdapter.read(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GuestAccountResult,
    ): Unit = GuestAccountResultAdapter.write(writer, adapters, `value`)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): GuestAccountResult {
      // Null if the response has no such field or its value is JSON null.
      var guestAccount: GuestAccount? = null
      while(true) {
        // The loop collects listed fields as selectName returns their indexes and stops at any
        // other result.
        when (reader.selectName(fieldNames)) {
          0 -> guestAccount =
              GuestAccountAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return GuestAccountResult(
        ngpSignupGuestAccount = guestAccount,
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GuestAccountResult,
    ) {
      writer.name("ngpSignupGuestAccount")
      GuestAccountAdapter.obj(true).nullable().toJson(writer, adapters,
          value.ngpSignupGuestAccount)
    }
  }

  object GuestAccountAdapter : Adapter<GuestAccount> {
    /**
     * The order sets the indexes matched in read: 0 is __typename and 1 is account.
     */
    private val fieldNames: List<String> = listOf<String>("__typename","account")

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GuestAccount
        = GuestAccountAdapter.read(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GuestAccount,
    ): Unit = GuestAccountAdapter.write(writer, adapters, `value`)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): GuestAccount {
      var __typename: String? = null
      var account: Account? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          // A JSON null or a missing account leaves this null without an error.
          1 -> account = AccountAdapter.obj(true).nullable().fromJson(reader,
              adapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // The fragment adapter starts again at the object's first field, so it sees __typename and
      // account again alongside its own fields.
      val flowState = SignupFlowStateAdapter.fromJson(reader, adapters)

      // missingField returns Nothing, so __typename counts as non-null after this check; an absent
      // account is not checked the same way.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GuestAccount(
        __typename = __typename,
        account = account,
        signupFlowState = flowState,
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: GuestAccount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("account")
      // nullable() writes JSON null when account is null; otherwise obj(true) wraps
      // AccountAdapter's fields in their own object.
      AccountAdapter.obj(true).nullable().toJson(writer, adapters, value.account)
      // No name is written first: the fragment adds its fields directly into the current object
      // after account.
      SignupFlowStateAdapter.toJson(writer, adapters, value.signupFlowState)
    }
  }

  object AccountAdapter : Adapter<Account> {
    private val fieldNames: List<String> = listOf<String>("__typename")

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account =
        AccountAdapter.read(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Account,
    ): Unit = AccountAdapter.write(writer, adapters, `value`)

    /**
     * Follows the same steps as GuestAccountAdapter.read: it reads the typename first, then
     * rewinds to read the fragment, then validates the typename.
     */
    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): Account {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // flowState1 holds the account fragment and becomes accountFields in the result.
      val flowState1 = FlowStateFragmentAdapter.fromJson(reader, adapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return Account(
        __typename = __typename,
        accountFields = flowState1,
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The fragment's fields go into the same account object that __typename was written to.
      FlowStateFragmentAdapter.toJson(writer, adapters, value.accountFields)
    }
  }
}
