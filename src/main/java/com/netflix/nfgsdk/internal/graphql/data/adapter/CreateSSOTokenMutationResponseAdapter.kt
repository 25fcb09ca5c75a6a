/*
 * Converts the createSSOToken mutation response between JSON and NgpCreateSSOTokenMutation.Data,
 * which holds a single required string field. Reading scans the object's names for createSSOToken,
 * and writing emits that one named string.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.`data`.NgpCreateSSOTokenMutation

public object CreateSSOTokenMutationResponseAdapter {
  public object CreateSsoTokenAdapter : Adapter<NgpCreateSSOTokenMutation.Data> {

    private val FIELD_NAMES = listOf("createSSOToken")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpCreateSSOTokenMutation.Data {
      var createSSOToken: String? = null
      // The loop stores the string on index 0 and ends on any other result of selectName. If the
      // name repeats, the last value read wins.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because missingField returns Nothing, a response without createSSOToken stops with an
      // exception instead of building Data with a null token.
      return NgpCreateSSOTokenMutation.Data(
        createSSOToken = createSSOToken ?: missingField(reader, "createSSOToken"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpCreateSSOTokenMutation.Data,
    ) {
      writer.name("createSSOToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
    }
  }
}
