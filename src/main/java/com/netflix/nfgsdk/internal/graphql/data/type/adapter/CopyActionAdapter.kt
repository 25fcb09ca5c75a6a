/*
 * Maps AndroidSignupAction to and from its raw JSON string: fromJson reads a string token and
 * passes it to fromRawValue, and toJson writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction

object CopyActionAdapter : Adapter<AndroidSignupAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidSignupAction {
    // A JSON null token fails the !! with NullPointerException before fromRawValue runs.
    val rawValue = reader.nextString()!!
    return AndroidSignupAction.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidSignupAction,
  ) {
    writer.value(value.rawValue)
  }
}
