/*
 * Converts the account-upgrade mutation's JSON response to and from its data classes. DataAdapter
 * handles the top-level "ngpAccountUpgrade" field and hands the nested object to
 * NgpAccountUpgradeAdapter, wrapped with nullable() so that a JSON null gives a null value. The
 * nested adapter reads __typename, then rewinds the reader and lets the SignupFlowStateAdapter
 * fragment adapter read the same object a second time. Writing follows the same order, and the
 * fragment's fields go into the same JSON object as __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation

import java.io.IOException

object NgpAccountUpgradeMutationAdapter {
  object DataAdapter : Adapter<NgpAccountUpgradeMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpAccountUpgrade")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpAccountUpgradeMutation.Data {
      var ngpAccountUpgrade: NgpAccountUpgradeMutation.NgpAccountUpgrade? = null
      while (true) {
        // selectName returns the index of a name in RESPONSE_NAMES, and any other result ends the
        // loop once the object's names are used up.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets the rewind() inside
          // NgpAccountUpgradeAdapter read it again.
          0 -> ngpAccountUpgrade = NgpAccountUpgradeAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "ngpAccountUpgrade" never appeared, the field stays null and no missing-field error is
      // raised.
      return NgpAccountUpgradeMutation.Data(
        ngpAccountUpgrade = ngpAccountUpgrade
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpAccountUpgradeMutation.Data
    ) {
      // This only emits a name and value, so the caller must already have opened the enclosing
      // object; obj wraps the nested value in its own braces.
      writer.name("ngpAccountUpgrade")
      NgpAccountUpgradeAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpAccountUpgrade)
    }
  }

  object NgpAccountUpgradeAdapter : Adapter<NgpAccountUpgradeMutation.NgpAccountUpgrade> {
    private val FIELD_NAMES: List<String> = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpAccountUpgradeMutation.NgpAccountUpgrade {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object.
      reader.rewind()
      // The rewound reader starts again at the first field of this object, so the fragment adapter
      // can pick out its own fields from it.
      val signupFlowState = com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader,
          customScalarAdapters)
      return NgpAccountUpgradeMutation.NgpAccountUpgrade(
        __typename = __typename ?: missingField(reader, "__typename"),
        signupFlowState = signupFlowState
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpAccountUpgradeMutation.NgpAccountUpgrade
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written without a name of their own, so they appear next to
      // __typename rather than nested under it.
      com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer,
          customScalarAdapters, value.signupFlowState)
    }
  }
}
