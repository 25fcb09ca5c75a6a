/*
 * Reads and writes the data of CreateAutoLoginTokenMutation, whose only field is the
 * createAutoLoginToken string, as name/value pairs inside an object that the caller or an obj()
 * wrapper has opened.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.`data`.CreateAutoLoginTokenMutation

public object LoginTokenDataAdapter {
  public object Data : Adapter<CreateAutoLoginTokenMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("createAutoLoginToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAutoLoginTokenMutation.Data {
      var _createAutoLoginToken: String? = null

      while (true) {
        // selectName gives 0 for createAutoLoginToken, and any other result ends the loop. If the
        // name appears twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // When the token is absent, the variable stays null and missingField throws instead of
      // producing an empty token.
      return CreateAutoLoginTokenMutation.Data(
        createAutoLoginToken = _createAutoLoginToken ?: missingField(reader, "createAutoLoginToken")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAutoLoginTokenMutation.Data,
    ) {
      writer.name("createAutoLoginToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
    }
  }
}
