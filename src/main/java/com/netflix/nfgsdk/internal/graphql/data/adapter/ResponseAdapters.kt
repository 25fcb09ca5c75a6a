/*
 * DataAdapter reads the account key and hands its object to AccountAdapter. AccountAdapter reads
 * __typename, rewinds, and lets the accountFields fragment adapter read that same object again.
 * The rewind works only because DataAdapter wraps AccountAdapter in obj(true), which buffers the
 * object. Writing uses the same wrapping and puts the fragment's keys flat beside __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters

/**
 * Response adapters for RefreshAccountQuery: the nullable account and its accountFields fragment.
 */
object ResponseAdapters {
  object DataAdapter : Adapter<RefreshAccountQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshAccountQuery.Data {
      var account: RefreshAccountQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent account leaves account null. No missingField check follows,
          // so Data may hold a null account.
          0 -> account = AccountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RefreshAccountQuery.Data(account = account)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshAccountQuery.Data,
    ) {
      writer.name("account")
      AccountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
    }
  }

  object AccountAdapter : Adapter<RefreshAccountQuery.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshAccountQuery.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The accountFields fragment's fields sit in the same object as __typename.
      reader.rewind()
      // The fragment adapter starts reading from the beginning of the object, so it also sees keys
      // that the __typename loop already skipped.
      val accountFields = AccountAdapters.AccountAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been read. A missing __typename still
      // throws through missingField, and the parsed fragment is then discarded.
      return RefreshAccountQuery.Account(
        __typename = __typename ?: missingField(reader, "__typename"),
        accountFields = accountFields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshAccountQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, with no wrapping
      // key, which matches how fromJson reads them from one object.
      AccountAdapters.AccountAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }
}
